/*
 * Handles the follow icon's animation callbacks for TubeCommentFollowPresenter by writing directly
 * to its package-private fields. When the animation starts it swaps the frame for the icon, and
 * when it ends it hides the whole follow area.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.presenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class TubeCommentFollowAnimatorListener extends AnimatorListenerAdapter {
  final TubeCommentFollowPresenter presenter;

  TubeCommentFollowAnimatorListener(TubeCommentFollowPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final void onAnimationEnd(Animator animator) {
    // hideFollowLayout also clears animationStarted, so a later follow event can animate again.
    presenter.mFollowIcon.removeAllAnimatorListeners();
    presenter.hideFollowLayout();
  }

  @Override
  public final void onAnimationStart(Animator animator) {
    super.onAnimationStart(animator);
    presenter.mFollowLayout.setVisibility(View.INVISIBLE);
    presenter.mFollowIcon.setVisibility(View.VISIBLE);
  }

  @Override
  public final void onAnimationCancel(Animator animator) {
    super.onAnimationCancel(animator);
    // Only the flag is cleared here. The views stay as onAnimationStart left them, with the frame
    // invisible and the icon visible.
    presenter.animationStarted = false;
  }
}
