/*
 * Makes a long press on a comment's frame report whether the comment can be deleted, through the
 * injected CommentActionListener.
 */
package com.velbeno.gifshow.tube2.slideplay.comment2;

import android.view.View;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.tube2.TubeResources;
import com.velbeno.gifshow.tube2.slideplay.comment.CommentActionListener;
import com.velbeno.gifshow.tube2.slideplay.comment.CommentLogger;

public class CommentFramePresenter extends PresenterV2 {
    View commentFrameView;
    QComment comment;
    CommentActionListener commentActionListener;
    CommentLogger commentLogger;


    @Override
    protected final void onCreate() {
        super.onCreate();
        commentFrameView = getRootView().findViewById(TubeResources.id.comment_frame);
    }

    @Override
    protected final void onBind() {
        commentFrameView.setOnLongClickListener(CommentFramePresenter.this::onCommentLongClick);
    }

    /**
     * The return value is the long-click consumed flag: false when no listener is set, otherwise
     * the listener's canDeleteComment result, after CommentLogger.checkCommentTop runs.
     */
    private boolean onCommentLongClick(View v) {
        if (commentActionListener == null) {
            return false;
        }
        CommentLogger.checkCommentTop(comment);
        return commentActionListener.canDeleteComment(comment);
    }

}
