/*
 * Fills CommentFramePresenter's fields from a target object. The comment and the
 * CommentActionListener are looked up by type and are required; bind throws
 * IllegalArgumentException when either is missing. The logger is looked up by the name
 * tube_comment_logger and is optional. unbind nulls all three fields, leaving the frame view found
 * in onCreate.
 */
package com.velbeno.gifshow.tube2.slideplay.comment2;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifshow.annotation.injector.FieldInjector;
import com.smile.gifshow.annotation.injector.Injector;
import com.velbeno.gifshow.tube2.slideplay.comment.CommentActionListener;
import com.velbeno.gifshow.tube2.slideplay.comment.CommentLogger;

import java.util.HashSet;
import java.util.Set;

public final class CommentFramePresenterInjector implements FieldInjector {
    /**
     * Record the name and type keys this injector resolves; set only in the constructor.
     */
    private final Set<String> stringKeys = new HashSet<>();
    private final Set<Class> classKeys = new HashSet<>();

    @Override
    public final void unbind(Object presenter) {
        CommentFramePresenter commentFramePresenter = (CommentFramePresenter) presenter;
        commentFramePresenter.comment = null;
        commentFramePresenter.commentActionListener = null;
        commentFramePresenter.commentLogger = null;
    }

    @Override
    public final void bind(Object presenter, Object target) {
        CommentFramePresenter commentFramePresenter = (CommentFramePresenter) presenter;
        Object findObject = Injector.getByType(target, QComment.class);
        if (findObject == null) {
            throw new IllegalArgumentException("mComment 不能为空");
        }
        commentFramePresenter.comment = (QComment) findObject;

        // Reached only after the comment lookup succeeded, so a failure here leaves the comment
        // field already assigned.
        findObject = Injector.getByType(target, CommentActionListener.class);
        if (findObject == null) {
            throw new IllegalArgumentException("mCommentActionListener 不能为空");
        }
        commentFramePresenter.commentActionListener = (CommentActionListener) findObject;

        // When no logger is registered the field keeps whatever it held.
        findObject = Injector.getByName(target, "tube_comment_logger");
        if (findObject != null) {
            commentFramePresenter.commentLogger = (CommentLogger) findObject;
        }

    }

    public CommentFramePresenterInjector() {
        this.classKeys.add(QComment.class);
        this.classKeys.add(CommentActionListener.class);
        this.stringKeys.add("tube_comment_logger");
    }

}
