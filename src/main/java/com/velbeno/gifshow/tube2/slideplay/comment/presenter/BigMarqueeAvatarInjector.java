/*
 * Fills BigMarqueeAvatarPresenter's comment field from a source object by type, and clears it
 * again in reset.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.presenter;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifshow.annotation.injector.FieldInjector;
import com.smile.gifshow.annotation.injector.Injector;

import java.util.HashSet;
import java.util.Set;

public final class BigMarqueeAvatarInjector implements FieldInjector {
    private final Set<String> stringKeys = new HashSet<>();
    private final Set<Class> classKeys = new HashSet<>();

    @Override
    public final void reset(Object target) {
        BigMarqueeAvatarPresenter t = (BigMarqueeAvatarPresenter) target;
        t.comment = null;
    }

    @Override
    public final void inject(Object target, Object source) {
        BigMarqueeAvatarPresenter t = (BigMarqueeAvatarPresenter) target;
        Object value = Injector.getByType(source, QComment.class);
        // A missing comment is a hard error. inject throws instead of leaving the field null for
        // onBind.
        if (value == null) {
            throw new IllegalArgumentException("mComment 不能为空");
        }
        t.comment = (QComment) value;
    }

    {
        // The instance initializer registers QComment as the only type this injector reads.
        // stringKeys stays empty.
        classKeys.add(QComment.class);
    }
}
