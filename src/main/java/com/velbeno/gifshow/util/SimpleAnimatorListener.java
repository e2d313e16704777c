package com.velbeno.gifshow.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Animator listener with one hook, onAnimationFinished, called when the animation ends (a
 * cancelled animation ends too, so it is called once either way).
 */
public class SimpleAnimatorListener extends AnimatorListenerAdapter {

  @Override
  public void onAnimationEnd(Animator animation) {
    onAnimationFinished(animation);
  }

  public void onAnimationFinished(Animator animation) {
  }
}
