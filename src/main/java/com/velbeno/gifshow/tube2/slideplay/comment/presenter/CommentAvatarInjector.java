/*
 * Fills CommentAvatarPresenter's comment and photoDetailParam fields by type lookup on a source,
 * and nulls both in reset. Both values are required.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.presenter;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifshow.annotation.injector.FieldInjector;
import com.smile.gifshow.annotation.injector.Injector;
import com.velbeno.gifshow.detail.PhotoDetailActivity;

import java.util.HashSet;
import java.util.Set;

public final class CommentAvatarInjector implements FieldInjector {
    private final Set<String> stringKeys = new HashSet<>();
    private final Set<Class> classKeys = new HashSet<>();

    @Override
    public final void reset(Object target) {
        CommentAvatarPresenter t = (CommentAvatarPresenter) target;
        t.comment = null;
        t.photoDetailParam = null;
    }

    @Override
    public final void inject(Object target, Object source) {
        CommentAvatarPresenter t = (CommentAvatarPresenter) target;
        Object value = Injector.getByType(source, QComment.class);
        // The checks run in order, so a missing comment throws before the detail param is looked
        // up. If only the param is missing, comment has already been set when the exception
        // leaves.
        if (value == null) {
            throw new IllegalArgumentException("mComment 不能为空");
        }
        t.comment = (QComment) value;
        value = Injector.getByType(source, PhotoDetailActivity.PhotoDetailParam.class);
        if (value == null) {
            throw new IllegalArgumentException("mPhotoDetailParam 不能为空");
        }
        t.photoDetailParam = (PhotoDetailActivity.PhotoDetailParam) value;
    }

    {
        // Registers both types this injector reads by class. No name keys are used.
        classKeys.add(QComment.class);
        classKeys.add(PhotoDetailActivity.PhotoDetailParam.class);
    }
}
