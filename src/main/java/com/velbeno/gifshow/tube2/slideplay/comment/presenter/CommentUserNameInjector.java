/*
 * Sets CommentUserNamePresenter's photo from a source by type, and nulls it in reset.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.presenter;

import com.smile.gifshow.annotation.injector.FieldInjector;
import com.smile.gifshow.annotation.injector.Injector;
import com.velbeno.gifshow.entity.QPhoto;

import java.util.HashSet;
import java.util.Set;

public final class CommentUserNameInjector implements FieldInjector {
    private final Set<String> stringKeys = new HashSet<>();
    private final Set<Class> classKeys = new HashSet<>();

    @Override
    public final void reset(Object target) {
        CommentUserNamePresenter t = (CommentUserNamePresenter) target;
        t.photo = null;
    }

    @Override
    public final void inject(Object target, Object source) {
        CommentUserNamePresenter t = (CommentUserNamePresenter) target;
        Object value = Injector.getByType(source, QPhoto.class);
        // A missing photo throws IllegalArgumentException, so onBind never gets a null photo from
        // this path.
        if (value == null) {
            throw new IllegalArgumentException("mPhoto 不能为空");
        }
        t.photo = (QPhoto) value;
    }

    {
        // Registers QPhoto as the only class key. No string keys are used.
        classKeys.add(QPhoto.class);
    }
}
