package com.velbeno.utility.animation;

import android.view.animation.Animation;

/** An Animation.AnimationListener doing nothing, for subclasses to override only what they need. */
public class SimpleAnimationListener implements Animation.AnimationListener {
  @Override
  public void onAnimationStart(Animation animation) {
  }

  @Override
  public void onAnimationEnd(Animation animation) {
  }

  @Override
  public void onAnimationRepeat(Animation animation) {
  }
}
