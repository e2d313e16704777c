package com.velbeno.utility;

import android.animation.Animator;

/** Animator helpers. */
public final class AnimatorUtils {
  private AnimatorUtils() {
  }

  /** Cancels the animator if there is one and it is running or waiting to start. */
  public static void cancel(Animator animator) {
    if (animator != null && (animator.isRunning() || animator.isStarted())) {
      animator.cancel();
    }
  }
}
