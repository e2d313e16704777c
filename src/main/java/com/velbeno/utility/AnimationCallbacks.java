package com.velbeno.utility;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.View;
import android.view.animation.Animation;

/** Animation helpers: a listener base that reacts only to the end, a Bézier path and a crossfade. */
public final class AnimationCallbacks {
  private AnimationCallbacks() {
  }

  /** An Animation listener whose hooks do nothing; subclasses override onAnimationEnd. */
  public static class AnimationEndCallback implements Animation.AnimationListener {
    private final Runnable endAction;

    public AnimationEndCallback() {
      this(null);
    }

    public AnimationEndCallback(Runnable endAction) {
      this.endAction = endAction;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
      if (endAction != null) {
        endAction.run();
      }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
  }

  /** Animates a point along the cubic Bézier curve start, control1, control2, end. */
  public static ValueAnimator bezierAnimator(PointF start, PointF control1, PointF control2,
      PointF end, long duration, ValueAnimator.AnimatorUpdateListener listener) {
    ValueAnimator animator = ValueAnimator.ofObject(new CubicBezierEvaluator(control1, control2),
        start, end);
    animator.setDuration(duration);
    if (listener != null) {
      animator.addUpdateListener(listener);
    }
    return animator;
  }

  /**
   * Fades {@code from} out while {@code to} fades to {@code toAlpha}; with hideFrom, {@code from}
   * is made invisible at the end and its alpha restored. Starts at once and returns the animator.
   */
  public static Animator fadeTo(View from, View to, float toAlpha, boolean hideFrom,
      long duration, Animator.AnimatorListener listener) {
    AnimatorSet set = new AnimatorSet();
    set.playTogether(ObjectAnimator.ofFloat(from, View.ALPHA, from.getAlpha(), 0f),
        ObjectAnimator.ofFloat(to, View.ALPHA, to.getAlpha(), toAlpha));
    set.setDuration(duration);
    if (hideFrom) {
      set.addListener(new android.animation.AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
          from.setVisibility(View.INVISIBLE);
          from.setAlpha(1f);
        }
      });
    }
    if (listener != null) {
      set.addListener(listener);
    }
    set.start();
    return set;
  }

  private static final class CubicBezierEvaluator implements TypeEvaluator<PointF> {
    private final PointF control1;
    private final PointF control2;

    CubicBezierEvaluator(PointF control1, PointF control2) {
      this.control1 = control1;
      this.control2 = control2;
    }

    @Override
    public PointF evaluate(float t, PointF start, PointF end) {
      float u = 1 - t;
      float a = u * u * u;
      float b = 3 * u * u * t;
      float c = 3 * u * t * t;
      float d = t * t * t;
      return new PointF(a * start.x + b * control1.x + c * control2.x + d * end.x,
          a * start.y + b * control1.y + c * control2.y + d * end.y);
    }
  }
}
