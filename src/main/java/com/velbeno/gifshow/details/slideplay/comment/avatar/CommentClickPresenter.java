/*
 * Wires the comment frame's clicks for one bound comment: a tap asks CommentActions to open the
 * reply editor for that comment and then logs a collapse click, while a long press hands the
 * comment to showCommentMenu.
 */
package com.velbeno.gifshow.details.slideplay.comment.avatar;

import android.view.View;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.details.DetailResources;
import com.velbeno.gifshow.details.slideplay.comment.CommentActions;
import com.velbeno.gifshow.details.slideplay.comment.CommentLogger;

public class CommentClickPresenter extends PresenterV2 {

    private View commentFrame;

    QComment comment;
    CommentActions commentListener;
    CommentLogger logger;

    @Override
    protected final void onCreate() {
        super.onCreate();
        commentFrame = getRootView().findViewById(DetailResources.IdRes.comment_frame);
    }

    @Override
    protected final void onBind() {
        commentFrame.setOnClickListener(this::onCommentClick);
        // The long-click result comes straight from showCommentMenu, so a false return leaves the
        // press unconsumed by this listener.
        commentFrame.setOnLongClickListener(this::onCommentLongClick);
    }

    private void onCommentClick(View view) {
        commentListener.openReplyEditor(comment, false);
        CommentLogger.logCollapseClick(comment);
    }

    private boolean onCommentLongClick(View view) {
        return commentListener.showCommentMenu(comment);
    }
}
