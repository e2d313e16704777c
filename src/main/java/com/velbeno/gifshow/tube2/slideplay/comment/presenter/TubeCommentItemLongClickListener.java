/*
 * Long press on a comment row's frame: the comment actions show the copy / report / remove menu
 * and decide whether the press is consumed.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.presenter;

import android.view.View;

final class TubeCommentItemLongClickListener implements View.OnLongClickListener {
    private final TubeCommentItemLayoutPresenter presenter;

    TubeCommentItemLongClickListener(TubeCommentItemLayoutPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final boolean onLongClick(View view) {
        return presenter.commentActions.canDeleteComment(presenter.comment);
    }
}
