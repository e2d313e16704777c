/*
 * Wires a SubCommentFoldPresenter with the comment adapter, the bound comment, the comment
 * fragment and the detail parameters, plus two optional objects found by name. The four typed
 * lookups are required and run in the order adapter, comment, fragment, detail param. Each one
 * throws IllegalArgumentException on null, so a failure partway leaves the earlier fields set. The
 * click-event subject under "COMMENT_CLICK_MORE_EVENT" and the logger under "tube_comment_logger"
 * are assigned only when present; otherwise those fields keep their value, which is null after
 * reset. reset clears all six fields.
 */
package com.velbeno.gifshow.details.slideplay.comment.avatar;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.details.slideplay.comment.CommentAdapter;
import com.velbeno.gifshow.details.slideplay.comment.CommentLogger;
import com.velbeno.gifshow.details.slideplay.comment.SlidePlayCommentFragment;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.Set;

public final class SubCommentFoldInjector implements Injector {
    private final Set<String> stringKeys = new HashSet<>();
    private final Set<Class> classKeys = new HashSet<>();

    @Override
    public final void reset(Object target) {
        SubCommentFoldPresenter presenter = (SubCommentFoldPresenter) target;
        presenter.adapter = null;
        presenter.comment = null;
        presenter.commentsFragment = null;
        presenter.photoDetailParam = null;
        presenter.commentClickEvent = null;
        presenter.logger = null;
    }

    @Override
    public final void inject(Object targetObject, Object rawContext) {
        SubCommentFoldPresenter target = (SubCommentFoldPresenter) targetObject;
        CommentAdapter mAdapter = MemberResolverFacade.getByClass(rawContext, CommentAdapter.class);
        if (mAdapter != null) {
            target.adapter = mAdapter;
        } else {
            throw new IllegalArgumentException("mAdapter 不能为空");
        }
        QComment mComment = MemberResolverFacade.getByClass(rawContext, QComment.class);
        if (mComment != null) {
            target.comment = mComment;
        } else {
            throw new IllegalArgumentException("mComment 不能为空");
        }
        SlidePlayCommentFragment mCommentsFragment = MemberResolverFacade.getByClass(rawContext, SlidePlayCommentFragment.class);
        if (mCommentsFragment != null) {
            target.commentsFragment = mCommentsFragment;
        } else {
            throw new IllegalArgumentException("mCommentsFragment 不能为空");
        }
        PhotoDetailActivity.PhotoDetailParam mDetailParam = MemberResolverFacade.getByClass(rawContext, PhotoDetailActivity.PhotoDetailParam.class);
        if (mDetailParam != null) {
            target.photoDetailParam = mDetailParam;
        } else {
            throw new IllegalArgumentException("mDetailParam 不能为空");
        }
        // The cast is to the raw PublishSubject type, so nothing here checks that the subject
        // carries CommentTag values, which is what the presenter's field declares.
        PublishSubject mCommentClickEvent = (PublishSubject) MemberResolverFacade.getByName(rawContext, "COMMENT_CLICK_MORE_EVENT");
        if (mCommentClickEvent != null) {
            target.commentClickEvent = mCommentClickEvent;
        }
        // Same optional pattern as the subject above: absence is not an error.
        CommentLogger mLogger = (CommentLogger) MemberResolverFacade.getByName(rawContext, "tube_comment_logger");
        if (mLogger != null) {
            target.logger = mLogger;
        }
    }

    /**
     * Keys mirror the lookups in inject: four class keys for the required objects and two string
     * keys for the named optional ones.
     */
    public SubCommentFoldInjector() {
        classKeys.add(CommentAdapter.class);
        classKeys.add(QComment.class);
        classKeys.add(SlidePlayCommentFragment.class);
        classKeys.add(PhotoDetailActivity.PhotoDetailParam.class);
        stringKeys.add("COMMENT_CLICK_MORE_EVENT");
        stringKeys.add("tube_comment_logger");
    }
}
