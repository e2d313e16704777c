/*
 * Fills CommentTextPresenter's package-visible fields from the bind context and clears them again.
 * The two-argument a takes values from g.a by type or by key. It throws IllegalArgumentException
 * when the QComment or the CommentActionListener is null. The logger under "tube_comment_logger"
 * is optional. The one-argument a sets all three fields back to null.
 */
package com.velbeno.gifshow.tube2.slideplay.comment2;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifshow.annotation.injector.FieldInjector;
import com.smile.gifshow.annotation.injector.Injector;
import com.velbeno.gifshow.tube2.slideplay.comment.CommentActionListener;
import com.velbeno.gifshow.tube2.slideplay.comment.CommentLogger;

import java.util.HashSet;
import java.util.Set;

public final class CommentTextInjector implements FieldInjector {
    /**
     * Filled in the constructor with the two types that a(target, event) treats as mandatory.
     */
    private final Set<Class> requiredTypes = new HashSet();
    /**
     * Holds the key of the optional logger.
     */
    private final Set<String> tubeLoggerKeys = new HashSet();

    @Override
    public final void reset(Object o) {
        CommentTextPresenter commentTextPresenter = (CommentTextPresenter) o;
        commentTextPresenter.comment = null;
        commentTextPresenter.actionListener = null;
        commentTextPresenter.commentLogger = null;
    }

    @Override
    public final void inject(Object target, Object event) {
        CommentTextPresenter commentTextPresenter = (CommentTextPresenter) target;
        Object obj = Injector.getByType(event, QComment.class);
        if (obj == null) {
            throw new IllegalArgumentException("mComment 不能为空");
        }
        commentTextPresenter.comment = (QComment) obj;
        obj = Injector.getByType(event, CommentActionListener.class);
        if (obj == null) {
            throw new IllegalArgumentException("mCommentActionListener 不能为空");
        }
        commentTextPresenter.actionListener = (CommentActionListener) obj;
        obj = Injector.getByName(event, "tube_comment_logger");
        // A missing logger leaves the field as it was rather than setting it to null.
        if (obj != null) {
            commentTextPresenter.commentLogger = (CommentLogger) obj;
        }
    }

    public CommentTextInjector() {
        this.requiredTypes.add(QComment.class);
        this.requiredTypes.add(CommentActionListener.class);
        this.tubeLoggerKeys.add("tube_comment_logger");
    }
}
