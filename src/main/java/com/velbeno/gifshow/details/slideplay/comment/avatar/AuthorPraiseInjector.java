/*
 * Fills an AuthorPraisePresenter's fields from a context object and clears them again. inject
 * looks up the comment and the photo by type, and throws IllegalArgumentException as soon as
 * either one is missing. The logger is looked up by the name "tube_comment_logger" and is only
 * assigned when it is found. reset nulls all three fields, so a recycled presenter holds no
 * objects from the row it was last bound to.
 */
package com.velbeno.gifshow.details.slideplay.comment.avatar;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.details.slideplay.comment.CommentLogger;
import com.velbeno.gifshow.entity.QPhoto;

import java.util.HashSet;
import java.util.Set;

public final class AuthorPraiseInjector implements Injector {
    /**
     * Keys this injector declares, filled once in the constructor: class keys for the two objects
     * required by type, and a string key for the logger that is looked up by name.
     */
    private final Set<String> stringKeys = new HashSet<>();
    private final Set<Class> classKeys = new HashSet<>();

    @Override
    public final void reset(Object target) {
        AuthorPraisePresenter presenter = (AuthorPraisePresenter) target;
        presenter.comment = null;
        presenter.photo = null;
        presenter.logger = null;
    }

    @Override
    public final void inject(Object targetObject, Object rawContext) {
        AuthorPraisePresenter target = (AuthorPraisePresenter) targetObject;
        QComment mComment = MemberResolverFacade.getByClass(rawContext, QComment.class);
        if (mComment != null) {
            target.comment = mComment;
        } else {
            throw new IllegalArgumentException("mComment 不能为空");
        }
        QPhoto mPhoto = MemberResolverFacade.getByClass(rawContext, QPhoto.class);
        if (mPhoto != null) {
            target.photo = mPhoto;
        } else {
            throw new IllegalArgumentException("mPhoto 不能为空");
        }
        // This lookup is optional: when nothing is stored under the name, the field keeps whatever
        // it held, which is null after reset.
        CommentLogger mLogger = (CommentLogger) MemberResolverFacade.getByName(rawContext, "tube_comment_logger");
        if (mLogger != null) {
            target.logger = mLogger;
        }
    }

    public AuthorPraiseInjector() {
        classKeys.add(QComment.class);
        classKeys.add(QPhoto.class);
        stringKeys.add("tube_comment_logger");
    }
}
