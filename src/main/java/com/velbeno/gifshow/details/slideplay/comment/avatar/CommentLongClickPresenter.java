/*
 * Opens the comment menu when the comment frame is long-pressed. The listener is set on each bind
 * and uses the injected comment and CommentActions. It logs through CommentLogger.logLikeShown
 * before asking the actions to show the menu.
 */
package com.velbeno.gifshow.details.slideplay.comment.avatar;

import android.view.View;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.details.DetailResources;
import com.velbeno.gifshow.details.slideplay.comment.CommentActions;
import com.velbeno.gifshow.details.slideplay.comment.CommentLogger;

public class CommentLongClickPresenter extends PresenterV2 {
    QComment comment;
    CommentActions actionListener;
    View commentFrame;
    CommentLogger commentLogger;


    @Override
    protected final void onCreate() {
        super.onCreate();
        commentFrame = getRootView().findViewById(DetailResources.IdRes.comment_frame);
    }

    @Override
    protected final void onBind() {
        commentFrame.setOnLongClickListener(this::onCommentLongClick);
    }


    /**
     * The result of showCommentMenu becomes the long-click result, so false leaves the press
     * unhandled. A null actionListener returns false without logging.
     */
    private boolean onCommentLongClick(View view) {
        if (actionListener == null) {
            return false;
        }
        CommentLogger.logLikeShown(comment);
        return actionListener.showCommentMenu(comment);
    }
}
