/*
 * Injects the comment, the CommentActions and an optional logger into CommentLongClickPresenter.
 * The comment and the actions are required and looked up by class; a null result throws
 * IllegalArgumentException and stops the remaining lookups. The logger is looked up by the name
 * "tube_comment_logger" and is optional, so when it is absent the field is left unassigned.
 */
package com.velbeno.gifshow.details.slideplay.comment.avatar;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.details.slideplay.comment.CommentActions;
import com.velbeno.gifshow.details.slideplay.comment.CommentLogger;

import java.util.HashSet;
import java.util.Set;

public final class CommentLongClickPresenterBinder implements Injector {
    private final Set<String> stringKeys = new HashSet<>();
    private final Set<Class> classKeys = new HashSet<>();

    /**
     * Class keys name the two required members, and the string key names the optional logger.
     */
    public CommentLongClickPresenterBinder() {
        this.classKeys.add(QComment.class);
        this.classKeys.add(CommentActions.class);
        this.stringKeys.add("tube_comment_logger");
    }

    /**
     * Nulls all three fields, including the logger, so a later bind that finds no logger leaves it
     * null instead of keeping an older one.
     */
    @Override
    public final void unbind(Object target) {
        CommentLongClickPresenter comment_long_click_presenter = (CommentLongClickPresenter) target;
        comment_long_click_presenter.comment = null;
        comment_long_click_presenter.actionListener = null;
        comment_long_click_presenter.commentLogger = null;
    }

    @Override
    public final void bind(Object target, Object source) {
        CommentLongClickPresenter comment_long_click_presenter = (CommentLongClickPresenter) target;
        Object obj = MemberResolverFacade.getByClass(source, QComment.class);
        if (obj == null) {
            throw new IllegalArgumentException("mComment 不能为空");
        } else {
            comment_long_click_presenter.comment = ((QComment) obj);
            obj = MemberResolverFacade.getByClass(source, CommentActions.class);
            if (obj == null) {
                throw new IllegalArgumentException("mCommentActionListener 不能为空");
            } else {
                comment_long_click_presenter.actionListener = ((CommentActions) obj);
                // Unlike the class lookups, a missing named logger is not an error.
                obj = MemberResolverFacade.getByName(source, "tube_comment_logger");
                if (obj != null) {
                    comment_long_click_presenter.commentLogger = ((CommentLogger) obj);
                }
            }
        }
    }
}
