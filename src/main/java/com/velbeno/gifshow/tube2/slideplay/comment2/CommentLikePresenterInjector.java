/*
 * Fills CommentLikePresenter from a target object. The comment and the photo detail parameters are
 * looked up by type and required, throwing IllegalArgumentException when absent; the fragment, the
 * requesting-like map and the logger are looked up by name and left unchanged when missing. unbind
 * nulls all five injected fields and keeps the views from onCreate.
 */
package com.velbeno.gifshow.tube2.slideplay.comment2;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifshow.annotation.injector.FieldInjector;
import com.smile.gifshow.annotation.injector.Injector;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.recycler.page.RecyclerFragment;
import com.velbeno.gifshow.tube2.slideplay.comment.CommentLogger;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class CommentLikePresenterInjector implements FieldInjector {
    /**
     * Name keys and type keys resolved in bind, added in the same order as the lookups.
     */
    private final Set<String> stringKeys = new HashSet<>();
    private final Set<Class> classKeys = new HashSet<>();

    @Override
    public final void unbind(Object presenter) {
        CommentLikePresenter commentLikePresenter = (CommentLikePresenter) presenter;
        commentLikePresenter.comment = null;
        commentLikePresenter.fragment = null;
        commentLikePresenter.photoParam = null;
        commentLikePresenter.requestingLikeMap = null;
        commentLikePresenter.commentLogger = null;
    }

    @Override
    public final void bind(Object presenter, Object target) {
        CommentLikePresenter commentLikePresenter = (CommentLikePresenter) presenter;
        Object findObject = Injector.getByType(target, QComment.class);
        if (findObject == null) {
            throw new IllegalArgumentException("mComment 不能为空");
        }
        commentLikePresenter.comment = (QComment) findObject;

        // FRAGMENT supplies the lifecycle that onBind passes to startSyncWithFragment.
        findObject = Injector.getByName(target, "FRAGMENT");
        if (findObject != null) {
            commentLikePresenter.fragment = (RecyclerFragment) findObject;
        }

        findObject = Injector.getByType(target, PhotoDetailActivity.PhotoDetailParam.class);
        if (findObject == null) {
            throw new IllegalArgumentException("mPhotoDetailParam 不能为空");
        }
        commentLikePresenter.photoParam = (PhotoDetailActivity.PhotoDetailParam) findObject;

        // The returned map is stored as is, so presenters given the same map share pending flags
        // across comment ids.
        findObject = Injector.getByName(target, "COMMENT_REQUESTING_LIKE_MAP");
        if (findObject != null) {
            commentLikePresenter.requestingLikeMap = (Map<String, Boolean>) findObject;
        }

        findObject = Injector.getByName(target, "tube_comment_logger");
        if (findObject != null) {
            commentLikePresenter.commentLogger = (CommentLogger) findObject;
        }

    }

    public CommentLikePresenterInjector() {
        this.classKeys.add(QComment.class);
        this.stringKeys.add("FRAGMENT");
        this.classKeys.add(PhotoDetailActivity.PhotoDetailParam.class);
        this.stringKeys.add("COMMENT_REQUESTING_LIKE_MAP");
        this.stringKeys.add("tube_comment_logger");
    }

}
