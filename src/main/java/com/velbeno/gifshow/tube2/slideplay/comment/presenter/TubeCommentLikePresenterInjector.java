/*
 * Fills and clears the fields of TubeCommentLikePresenter from an injection source. The comment
 * and detail param are fetched by class and are required; either one missing throws
 * IllegalArgumentException. The fragment, like-request map and logger are fetched by string key
 * and are optional. reset nulls all five fields.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.presenter;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifshow.annotation.inject.InjectHelper;
import com.smile.gifshow.annotation.inject.Injector;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.eldero.tubelog.PageLogFragment;
import com.velbeno.gifshow.tube2.slideplay.comment.CommentLogger;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class TubeCommentLikePresenterInjector implements Injector {
    private final Set<String> stringKeys = new HashSet<>();
    private final Set<Class> classKeys = new HashSet<>();

    @Override
    public final void reset(Object target) {
        TubeCommentLikePresenter presenter = (TubeCommentLikePresenter) target;
        presenter.comment = null;
        presenter.fragmentHost = null;
        presenter.photoDetailParam = null;
        presenter.likeStates = null;
        presenter.commentHelper = null;
    }

    @Override
    public final void inject(Object target, Object source) {
        TubeCommentLikePresenter presenter = (TubeCommentLikePresenter) target;

        Object obj;

        obj = InjectHelper.fetch(source, QComment.class);
        if (obj == null) {
            throw new IllegalArgumentException("mComment 不能为空");
        } else {
            presenter.comment = (QComment) obj;
        }

        // An optional key that is missing leaves its field unchanged, so a value from an earlier
        // inject remains unless reset ran first.
        obj = InjectHelper.fetch(source, "FRAGMENT");
        if (obj != null) {
            presenter.fragmentHost = (PageLogFragment) obj;
        }

        obj = InjectHelper.fetch(source, PhotoDetailActivity.PhotoDetailParam.class);
        if (obj == null) {
            throw new IllegalArgumentException("mPhotoDetailParam 不能为空");
        } else {
            presenter.photoDetailParam = (PhotoDetailActivity.PhotoDetailParam) obj;
        }

        // The map is stored as a raw Map; the like consumers put Boolean values keyed by comment
        // id into it.
        obj = InjectHelper.fetch(source, "COMMENT_REQUESTING_LIKE_MAP");
        if (obj != null) {
            presenter.likeStates = (Map) obj;
        }

        // The tube_comment_logger value is cast to CommentLogger and stored in commentHelper.
        obj = InjectHelper.fetch(source, "tube_comment_logger");
        if (obj != null) {
            presenter.commentHelper = (CommentLogger) obj;
        }
    }

    /**
     * The key sets list the two class keys and three string keys that inject looks up.
     */
    public TubeCommentLikePresenterInjector() {
        classKeys.add(QComment.class);
        stringKeys.add("FRAGMENT");
        classKeys.add(PhotoDetailActivity.PhotoDetailParam.class);
        stringKeys.add("COMMENT_REQUESTING_LIKE_MAP");
        stringKeys.add("tube_comment_logger");
    }
}
