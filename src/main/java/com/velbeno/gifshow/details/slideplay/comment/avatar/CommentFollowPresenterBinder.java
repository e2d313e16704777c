/*
 * Injects the PhotoDetailParam that CommentFollowPresenter needs by looking it up by class in the
 * source object. bind throws IllegalArgumentException when the lookup returns null, so the
 * presenter is never bound without it. unbind clears the field again.
 */
package com.velbeno.gifshow.details.slideplay.comment.avatar;

import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.detail.PhotoDetailActivity;

import java.util.HashSet;
import java.util.Set;

public final class CommentFollowPresenterBinder implements Injector {
    private final Set<String> stringKeys = new HashSet<>();
    /**
     * Records the class keys this injector resolves; only PhotoDetailParam is added, and
     * stringKeys stays empty.
     */
    private final Set<Class> classKeys = new HashSet<>();

    public CommentFollowPresenterBinder() {
        this.classKeys.add(PhotoDetailActivity.PhotoDetailParam.class);
    }

    @Override
    public final void unbind(Object target) {
        CommentFollowPresenter comment_follow_presenter = (CommentFollowPresenter) target;
        comment_follow_presenter.photoDetailParam = null;
    }

    @Override
    public final void bind(Object target, Object source) {
        CommentFollowPresenter comment_follow_presenter = (CommentFollowPresenter) target;
        Object obj = MemberResolverFacade.getByClass(source, PhotoDetailActivity.PhotoDetailParam.class);
        if (obj == null) {
            throw new IllegalArgumentException("mPhotoDetailParam 不能为空");
        } else {
            comment_follow_presenter.photoDetailParam = ((PhotoDetailActivity.PhotoDetailParam) obj);
        }
    }
}
