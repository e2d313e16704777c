/*
 * Fills a UserNamePresenter with the comment, the action listener and the photo, all required and
 * looked up by class, plus an optional logger found under "tube_comment_logger". The lookups run
 * in that order, and the first missing required value throws IllegalArgumentException, leaving
 * earlier fields set. A missing logger is not an error and leaves that field unchanged. reset
 * nulls all four fields, so a recycled presenter drops the previous row's objects.
 */
package com.velbeno.gifshow.details.slideplay.comment.avatar;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.details.slideplay.comment.CommentActions;
import com.velbeno.gifshow.details.slideplay.comment.CommentLogger;
import com.velbeno.gifshow.entity.QPhoto;

import java.util.HashSet;
import java.util.Set;

public final class UserNameInjector implements Injector {
    private final Set<String> stringKeys = new HashSet<>();
    private final Set<Class> classKeys = new HashSet<>();

    @Override
    public final void reset(Object target) {
        UserNamePresenter presenter = (UserNamePresenter) target;
        presenter.comment = null;
        presenter.actionListener = null;
        presenter.photo = null;
        presenter.logger = null;
    }

    @Override
    public final void inject(Object targetObject, Object rawContext) {
        UserNamePresenter target = (UserNamePresenter) targetObject;
        QComment mComment = MemberResolverFacade.getByClass(rawContext, QComment.class);
        if (mComment != null) {
            target.comment = mComment;
        } else {
            throw new IllegalArgumentException("mComment 不能为空");
        }
        // This listener supplies openUserProfile, which the presenter calls when the name is
        // tapped.
        CommentActions mCommentActionListener = MemberResolverFacade.getByClass(rawContext, CommentActions.class);
        if (mCommentActionListener != null) {
            target.actionListener = mCommentActionListener;
        } else {
            throw new IllegalArgumentException("mCommentActionListener 不能为空");
        }
        QPhoto mPhoto = MemberResolverFacade.getByClass(rawContext, QPhoto.class);
        if (mPhoto != null) {
            target.photo = mPhoto;
        } else {
            throw new IllegalArgumentException("mPhoto 不能为空");
        }
        // Looked up by name rather than by class, and cast to CommentLogger without a type check
        // beforehand.
        CommentLogger mLogger = (CommentLogger) MemberResolverFacade.getByName(rawContext, "tube_comment_logger");
        if (mLogger != null) {
            target.logger = mLogger;
        }
    }

    /**
     * Three class keys and one string key, one for each lookup in inject.
     */
    public UserNameInjector() {
        classKeys.add(QComment.class);
        classKeys.add(CommentActions.class);
        classKeys.add(QPhoto.class);
        stringKeys.add("tube_comment_logger");
    }
}
