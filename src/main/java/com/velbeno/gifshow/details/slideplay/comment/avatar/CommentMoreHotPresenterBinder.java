/*
 * Injects the comment, the SlidePlayCommentFragment and an optional logger into
 * CommentMoreHotPresenter. The comment and the fragment are required and looked up by class in
 * that order; the first null throws IllegalArgumentException and skips the rest. The logger comes
 * from the name "tube_comment_logger", and a missing one is skipped without error.
 */
package com.velbeno.gifshow.details.slideplay.comment.avatar;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.details.slideplay.comment.CommentLogger;
import com.velbeno.gifshow.details.slideplay.comment.SlidePlayCommentFragment;

import java.util.HashSet;
import java.util.Set;

public final class CommentMoreHotPresenterBinder implements Injector {
    private final Set<String> stringKeys = new HashSet<>();
    private final Set<Class> classKeys = new HashSet<>();

    /**
     * Class keys list the two required members, and the string key names the optional logger.
     */
    public CommentMoreHotPresenterBinder() {
        this.classKeys.add(QComment.class);
        this.classKeys.add(SlidePlayCommentFragment.class);
        this.stringKeys.add("tube_comment_logger");
    }

    @Override
    public final void unbind(Object target) {
        CommentMoreHotPresenter comment_more_hot_presenter = (CommentMoreHotPresenter) target;
        comment_more_hot_presenter.comment = null;
        comment_more_hot_presenter.commentFragment = null;
        comment_more_hot_presenter.commentLogger = null;
    }

    @Override
    public final void bind(Object target, Object source) {
        CommentMoreHotPresenter comment_more_hot_presenter = (CommentMoreHotPresenter) target;
        Object obj = MemberResolverFacade.getByClass(source, QComment.class);
        if (obj == null) {
            throw new IllegalArgumentException("mComment 不能为空");
        } else {
            comment_more_hot_presenter.comment = ((QComment) obj);
            obj = MemberResolverFacade.getByClass(source, SlidePlayCommentFragment.class);
            if (obj == null) {
                throw new IllegalArgumentException("mFragment 不能为空");
            } else {
                comment_more_hot_presenter.commentFragment = ((SlidePlayCommentFragment) obj);
                // Resolved only after both required lookups succeed; a null result leaves the
                // field as it was.
                obj = MemberResolverFacade.getByName(source, "tube_comment_logger");
                if (obj != null) {
                    comment_more_hot_presenter.commentLogger = ((CommentLogger) obj);
                }
            }
        }
    }
}
