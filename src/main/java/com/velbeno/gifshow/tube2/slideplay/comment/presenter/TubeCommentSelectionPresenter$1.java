/*
 * Animation-end listener that finishes a selection highlight. It clears mShowSelectionBackground
 * on both the selected and the bound comment's entity, skipping whichever is null, and restores
 * the theme background, so later binds fall through to the default look unless the adapter selects
 * the row.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.presenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class TubeCommentSelectionPresenter$1 extends AnimatorListenerAdapter {

    final TubeCommentSelectionPresenter presenter;

    TubeCommentSelectionPresenter$1(TubeCommentSelectionPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (presenter.selectedComment != null) {
            presenter.selectedComment.getEntity().mShowSelectionBackground = false;
        }
        if (presenter.comment != null) {
            presenter.comment.getEntity().mShowSelectionBackground = false;
        }
        presenter.mFrameView.setBackgroundDrawable(presenter.selectionBackground);
    }
}
