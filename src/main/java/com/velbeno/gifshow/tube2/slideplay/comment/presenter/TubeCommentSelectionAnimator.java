/*
 * Ends a row's selection highlight: fades the frame from the selection colour to the end colour
 * in 300 ms; when the fade ends the theme background comes back.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.presenter;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.view.animation.LinearInterpolator;

final class TubeCommentSelectionAnimator implements Runnable {
    private final TubeCommentSelectionPresenter presenter;

    TubeCommentSelectionAnimator(TubeCommentSelectionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        ObjectAnimator animator = ObjectAnimator.ofInt(presenter.mFrameView, "backgroundColor",
                presenter.selectionColor, presenter.selectionEndColor);
        animator.setEvaluator(new ArgbEvaluator());
        animator.setDuration(300);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new TubeCommentSelectionPresenter.SelectionFadeEndListener(presenter));
        animator.start();
    }
}
