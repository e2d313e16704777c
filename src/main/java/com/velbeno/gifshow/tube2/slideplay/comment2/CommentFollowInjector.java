/*
 * Supplies CommentFollowPresenter's PhotoDetailParam, taken from g.a by type, and throws
 * IllegalArgumentException when it is absent. The one-argument a sets it back to null.
 */
package com.velbeno.gifshow.tube2.slideplay.comment2;

import com.smile.gifshow.annotation.injector.FieldInjector;
import com.smile.gifshow.annotation.injector.Injector;
import com.velbeno.gifshow.detail.PhotoDetailActivity;

import java.util.HashSet;
import java.util.Set;

public final class CommentFollowInjector implements FieldInjector {
    private final Set<Class> requiredTypes = new HashSet();
    private final Set<String> injectKeys = new HashSet();

    @Override
    public final void reset(Object o) {
        ((CommentFollowPresenter) o).detailParam = null;
    }

    @Override
    public final void inject(Object target, Object event) {
        CommentFollowPresenter commentFollowPresenter = (CommentFollowPresenter) target;
        Object obj = Injector.getByType(event, PhotoDetailActivity.PhotoDetailParam.class);
        if (obj == null) {
            throw new IllegalArgumentException("mPhotoDetailParam 不能为空");
        }
        commentFollowPresenter.detailParam = (PhotoDetailActivity.PhotoDetailParam) obj;
    }

    public CommentFollowInjector() {
        // The detail parameter is the only mandatory type, and no optional keys are registered.
        this.requiredTypes.add(PhotoDetailActivity.PhotoDetailParam.class);
    }
}
