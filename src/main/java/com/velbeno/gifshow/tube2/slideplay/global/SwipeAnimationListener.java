/*
 * Copies each animated frame value into the handler's progress and forwards it as a progress
 * change. Without a listener, frames are dropped and progress stays where the settle began.
 */
package com.velbeno.gifshow.tube2.slideplay.global;

import android.animation.ValueAnimator;

final class SwipeAnimationListener implements ValueAnimator.AnimatorUpdateListener {
  private final HorizontalSwipeHandler owner;

  SwipeAnimationListener(HorizontalSwipeHandler owner) {
    this.owner = owner;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator animation) {
    if (owner.listener != null) {
      owner.progress = (float) animation.getAnimatedValue();
      owner.listener.onProgressChanged(owner.progress, false);
    }
  }
}
