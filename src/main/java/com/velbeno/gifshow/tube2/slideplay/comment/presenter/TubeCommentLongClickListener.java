/*
 * Long press on a comment row: the comment actions show the copy / report / remove menu and decide
 * whether the press is consumed.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.presenter;

import android.view.View;

final class TubeCommentLongClickListener implements View.OnLongClickListener {
    private final TubeCommentClickPresenter presenter;

    TubeCommentLongClickListener(TubeCommentClickPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final boolean onLongClick(View view) {
        return presenter.commentListener.canDeleteComment(presenter.comment);
    }
}
