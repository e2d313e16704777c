/*
 * Fills TubeCommentSubMoreTextPresenter's comment, which is required, from a source object; reset
 * nulls it again.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.presenter;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifshow.annotation.injector.FieldInjector;
import com.smile.gifshow.annotation.injector.Injector;

public final class TubeCommentSubMoreTextPresenterInjector implements FieldInjector {
    @Override
    public final void reset(Object target) {
        ((TubeCommentSubMoreTextPresenter) target).comment = null;
    }

    /**
     * The target is cast without a check, so passing any other type fails with ClassCastException.
     */
    @Override
    public final void inject(Object target, Object source) {
        // The lookup is by type, so any QComment held by the source is taken; a missing one throws
        // IllegalArgumentException and leaves the target untouched.
        Object value = Injector.getByType(source, QComment.class);
        if (value == null) {
            throw new IllegalArgumentException("mComment 不能为空");
        }
        ((TubeCommentSubMoreTextPresenter) target).comment = (QComment) value;
    }
}
