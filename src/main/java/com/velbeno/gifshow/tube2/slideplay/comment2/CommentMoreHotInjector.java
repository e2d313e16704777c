/*
 * Fills CommentMoreHotPresenter's fields from the bind context. The QComment and the
 * CommentsFragment come from g.a by type, and IllegalArgumentException is thrown when either is
 * null. The logger under "tube_comment_logger" is optional. The one-argument a sets all three
 * fields back to null.
 */
package com.velbeno.gifshow.tube2.slideplay.comment2;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifshow.annotation.injector.FieldInjector;
import com.smile.gifshow.annotation.injector.Injector;
import com.velbeno.gifshow.tube2.slideplay.comment.CommentLogger;
import com.velbeno.gifshow.tube2.slideplay.comment.CommentsFragment;

import java.util.HashSet;
import java.util.Set;

public final class CommentMoreHotInjector implements FieldInjector {
    private final Set<Class> requiredTypes = new HashSet();
    private final Set<String> injectKeys = new HashSet();

    @Override
    public final void reset(Object o) {
        CommentMoreHotPresenter commentMoreHotPresenter = (CommentMoreHotPresenter) o;
        commentMoreHotPresenter.comment = null;
        commentMoreHotPresenter.fragment = null;
        commentMoreHotPresenter.logger = null;
    }

    @Override
    public final void inject(Object target, Object event) {
        CommentMoreHotPresenter commentMoreHotPresenter = (CommentMoreHotPresenter) target;
        Object obj = Injector.getByType(event, QComment.class);
        if (obj == null) {
            throw new IllegalArgumentException("mComment 不能为空");
        }
        commentMoreHotPresenter.comment = (QComment) obj;
        obj = Injector.getByType(event, CommentsFragment.class);
        if (obj == null) {
            throw new IllegalArgumentException("mFragment 不能为空");
        }
        commentMoreHotPresenter.fragment = (CommentsFragment) obj;
        obj = Injector.getByName(event, "tube_comment_logger");
        if (obj != null) {
            // A missing logger leaves the field unchanged instead of setting it to null.
            commentMoreHotPresenter.logger = (CommentLogger) obj;
        }
    }

    public CommentMoreHotInjector() {
        this.requiredTypes.add(QComment.class);
        this.requiredTypes.add(CommentsFragment.class);
        this.injectKeys.add("tube_comment_logger");
    }
}
