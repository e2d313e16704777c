/*
 * Injects the QComment and PhotoDetailParam used by CommentLabelsPresenter, looking both up by
 * class. The lookups run in order and the first null result throws IllegalArgumentException, so
 * when the comment is missing the param is never looked up. unbind nulls both fields.
 */
package com.velbeno.gifshow.details.slideplay.comment.avatar;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.detail.PhotoDetailActivity;

import java.util.HashSet;
import java.util.Set;

public final class CommentLabelsPresenterBinder implements Injector {
    private final Set<String> stringKeys = new HashSet<>();
    private final Set<Class> classKeys = new HashSet<>();

    /**
     * Declares the two class keys this injector resolves; no string keys are added.
     */
    public CommentLabelsPresenterBinder() {
        this.classKeys.add(QComment.class);
        this.classKeys.add(PhotoDetailActivity.PhotoDetailParam.class);
    }

    @Override
    public final void unbind(Object target) {
        CommentLabelsPresenter comment_labels_presenter = (CommentLabelsPresenter) target;
        comment_labels_presenter.comment = null;
        comment_labels_presenter.photoParam = null;
    }

    @Override
    public final void bind(Object target, Object source) {
        CommentLabelsPresenter comment_labels_presenter = (CommentLabelsPresenter) target;
        // The comment must be present before the photo param is resolved.
        Object obj = MemberResolverFacade.getByClass(source, QComment.class);
        if (obj == null) {
            throw new IllegalArgumentException("mComment 不能为空");
        } else {
            comment_labels_presenter.comment = ((QComment) obj);
            obj = MemberResolverFacade.getByClass(source, PhotoDetailActivity.PhotoDetailParam.class);
            if (obj == null) {
                throw new IllegalArgumentException("mPhotoParam 不能为空");
            } else {
                comment_labels_presenter.photoParam = ((PhotoDetailActivity.PhotoDetailParam) obj);
            }
        }
    }
}
