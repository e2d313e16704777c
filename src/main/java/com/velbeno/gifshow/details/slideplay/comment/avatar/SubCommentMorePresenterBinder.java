/*
 * Injects five members into SubCommentMorePresenter. The adapter, the comment and the fragment are
 * required and looked up by class in that order; the first null throws IllegalArgumentException
 * and skips the rest. The click subject, named "COMMENT_CLICK_MORE_EVENT", and the logger, named
 * "tube_comment_logger", are optional, and each is assigned only when its lookup returns non-null.
 */
package com.velbeno.gifshow.details.slideplay.comment.avatar;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.details.slideplay.comment.CommentAdapter;
import com.velbeno.gifshow.details.slideplay.comment.CommentLogger;
import com.velbeno.gifshow.details.slideplay.comment.SlidePlayCommentFragment;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.Set;

public final class SubCommentMorePresenterBinder implements Injector {
    private final Set<String> stringKeys = new HashSet<>();
    private final Set<Class> classKeys = new HashSet<>();

    /**
     * Three class keys cover the required members, and two string keys cover the named ones.
     */
    public SubCommentMorePresenterBinder() {
        this.classKeys.add(CommentAdapter.class);
        this.classKeys.add(QComment.class);
        this.classKeys.add(SlidePlayCommentFragment.class);
        this.stringKeys.add("COMMENT_CLICK_MORE_EVENT");
        this.stringKeys.add("tube_comment_logger");
    }

    @Override
    public final void unbind(Object target) {
        // Nulls all five fields, so an optional member that is absent at the next bind stays null
        // instead of keeping an older value.
        SubCommentMorePresenter sub_comment_more_presenter = (SubCommentMorePresenter) target;
        sub_comment_more_presenter.adapter = null;
        sub_comment_more_presenter.comment = null;
        sub_comment_more_presenter.commentFragment = null;
        sub_comment_more_presenter.clickMoreSubject = null;
        sub_comment_more_presenter.commentLogger = null;
    }

    @Override
    public final void bind(Object target, Object source) {
        SubCommentMorePresenter sub_comment_more_presenter = (SubCommentMorePresenter) target;
        Object obj = MemberResolverFacade.getByClass(source, CommentAdapter.class);
        if (obj == null) {
            throw new IllegalArgumentException("mAdapter 不能为空");
        } else {
            sub_comment_more_presenter.adapter = ((CommentAdapter) obj);
            obj = MemberResolverFacade.getByClass(source, QComment.class);
            if (obj == null) {
                throw new IllegalArgumentException("mComment 不能为空");
            } else {
                sub_comment_more_presenter.comment = ((QComment) obj);
                obj = MemberResolverFacade.getByClass(source, SlidePlayCommentFragment.class);
                if (obj == null) {
                    throw new IllegalArgumentException("mCommentsFragment 不能为空");
                } else {
                    sub_comment_more_presenter.commentFragment = ((SlidePlayCommentFragment) obj);
                    // Cast to a raw PublishSubject, so its element type is not checked here;
                    // onSubCommentMoreClick sends CommentTag values into it.
                    obj = MemberResolverFacade.getByName(source, "COMMENT_CLICK_MORE_EVENT");
                    if (obj != null) {
                        sub_comment_more_presenter.clickMoreSubject = ((PublishSubject) obj);
                    }

                    // Looked up even when the subject is missing, because the two named members
                    // are independent of each other.
                    obj = MemberResolverFacade.getByName(source, "tube_comment_logger");
                    if (obj != null) {
                        sub_comment_more_presenter.commentLogger = ((CommentLogger) obj);
                    }
                }
            }
        }
    }
}
