/*
 * Tap on a comment row: hands the comment to the comment actions (a reply editor, or a resend for
 * a failed one) and logs the click.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.presenter;

import android.view.View;

import com.velbeno.gifshow.tube2.slideplay.comment.CommentLogger;

final class TubeCommentClickListener implements View.OnClickListener {
    private final TubeCommentClickPresenter presenter;

    TubeCommentClickListener(TubeCommentClickPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        presenter.commentListener.updateCommentLike(presenter.comment, false);
        CommentLogger.onCommentClick(presenter.comment);
    }
}
