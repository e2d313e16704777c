/*
 * Tap on the "more hot comments" row: logs the exposure of the comment.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.presenter;

import android.view.View;

import com.velbeno.gifshow.tube2.slideplay.comment.CommentLogger;

final class TubeCommentHotMoreClickListener implements View.OnClickListener {
    private final TubeCommentHotMoreItemPresenter presenter;

    TubeCommentHotMoreClickListener(TubeCommentHotMoreItemPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        CommentLogger.checkCommentExpose(presenter.comment);
    }
}
