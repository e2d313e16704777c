/*
 * Drives a side panel's visibility from horizontal touch drags and from explicit calls. Touches
 * map the drag distance to progress through listener.mapOffset. On release, a 250 ms settle
 * animation runs to 0 or 1, chosen by fling velocity or by the halfway point. hide and show
 * animate, snapTo jumps, and each reports through the same HomepageOffsetCallback. At most one
 * settle animation runs at a time, and a new one or a fresh drag cancels the old. Without a
 * listener, drags never start and progress is not updated from touches or animation frames.
 */
package com.velbeno.gifshow.details.slideplay.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import com.velbeno.gifshow.AppConfig;
import com.velbeno.gifshow.homepage.scroll.HomepageOffsetCallback;
import com.velbeno.gifshow.util.gesture.TouchHandler;

/**
 * Handles horizontal drags that show or hide a side panel and reports the
 * progress (0 hidden, 1 shown) to a {@link HomepageOffsetCallback}.
 */
public final class SlidePanelController extends TouchHandler {
  private static final Interpolator accelerateInterpolator = new AccelerateDecelerateInterpolator();
  /**
   * Curve used for settles after a touch release; hide and show use the accelerate-decelerate
   * curve.
   */
  private static final Interpolator easeOutInterpolator = input -> easeOutQuint(input);

  private float touchSlop;

  private float downX;
  private float downY;
  private long downTime;

  private VelocityTracker velocityTracker;
  public HomepageOffsetCallback listener;
  private int maxFlingVelocity;
  private int flingThreshold;

  private boolean enabled = true;
  private boolean dragging;
  /**
   * Ensures onOffsetSettled fires only for the first mapped value of each drag.
   */
  private boolean startNotified;
  // Skips move handling while set; never set to true here
  private boolean moveLocked;

  // range 0 to 1
  public float progress = 1f;

  /**
   * The running settle animation, or null; its end callback checks identity against this field.
   */
  private ValueAnimator settleAnimator;

  public SlidePanelController() {
    ViewConfiguration configuration = ViewConfiguration.get(AppConfig.getInstance().getContext());
    float density = AppConfig.getInstance().getContext().getResources().getDisplayMetrics().density;

    // minimum fling velocity, 400dp per second
    flingThreshold = (int) (400.0F * density);
    maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    touchSlop = ViewConfiguration.get(AppConfig.getInstance().getContext()).getScaledTouchSlop();
  }

  public final void setListener(HomepageOffsetCallback listener) {
    this.listener = listener;
  }

  public final HomepageOffsetCallback getListener() {
    return listener;
  }

  public final void hide() {
    if (progress != 0f) {
      if (listener != null) {
        // Unlike show, hide reports the starting progress through onOffsetSettled before
        // animating.
        listener.onOffsetSettled(progress);
      }
      animateTo(progress, 0f, false);
    }
  }

  public final void show() {
    if (progress != 1f) {
      animateTo(progress, 1f, false);
    }
  }

  /**
   * Jumps to the hidden state without animation
   */
  public final void snapToHidden() {
    if (progress != 0f) {
      progress = 0f;
      notifyProgress(progress);
    }
  }

  /**
   * Jumps to the shown state without animation
   */
  public final void snapToShown() {
    if (progress != 1f) {
      progress = 1f;
      notifyProgress(progress);
    }
  }

  /**
   * Returns whether the panel is not fully shown
   */
  public final boolean isNotFullyShown() {
    return progress < 1f;
  }

  public final void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  private void animateTo(final float from, final float to, final boolean easeOut) {
    // Cancels any earlier settle first, then sends the target through onOffsetDragged before the
    // first frame.
    cancelSettleAnimator();
    if (listener != null) {
      listener.onOffsetDragged(to);
    }

    ValueAnimator animator = ValueAnimator.ofFloat(from, to);
    animator.setDuration(250L);
    animator.setInterpolator(easeOut ? easeOutInterpolator : accelerateInterpolator);
    animator.addUpdateListener(this::applyAnimatedProgress);
    animator.addListener(new AnimatorListenerAdapter() {
      @Override
      public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // A cancelled animator still gets onAnimationEnd; this check stops a replaced or cancelled
        // animation from reporting its target.
        if (settleAnimator != animation) {
          return;
        }
        settleAnimator = null;
        if (listener != null) {
          listener.onOffsetChanged(to);
        }
      }
    });
    settleAnimator = animator;
    animator.start();
  }

  private void cancelSettleAnimator() {
    ValueAnimator previous = settleAnimator;
    // The field is cleared before cancel so the cancelled animator's end callback sees a mismatch
    // and returns early.
    settleAnimator = null;
    if (previous != null) {
      previous.cancel();
    }
  }

  private void applyAnimatedProgress(ValueAnimator animator) {
    if (listener != null) {
      // Progress follows animation frames only while a listener is set.
      progress = (float) animator.getAnimatedValue();
      listener.onOffsetChangedAnimated(progress, false);
    }
  }

  private void notifyProgress(float progress) {
    if (listener != null) {
      // Snaps report in the same order a full animated settle would: target, frame value, then
      // final value.
      listener.onOffsetDragged(progress);
      listener.onOffsetChangedAnimated(progress, false);
      listener.onOffsetChanged(progress);
    }
  }

  private int getHorizontalVelocity() {
    VelocityTracker tracker = velocityTracker;
    tracker.computeCurrentVelocity(1000, maxFlingVelocity);
    return (int) tracker.getXVelocity();

  }

  @Override
  protected final boolean onInterceptTouchEvent(View view, MotionEvent event) {
    // While disabled, events are neither intercepted nor added to the velocity tracker.
    if (!enabled) {
      return false;
    }

    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        dragging = false;
        downX = event.getX();
        downY = event.getY();
        moveLocked = false;
        downTime = 0;
        startNotified = false;
        break;
      case MotionEvent.ACTION_MOVE:
        final float w = event.getX() - downX;
        final float adx = Math.abs(w);
        final float ady = Math.abs(event.getY() - downY);
        if (listener != null) {
          // The drag direction must point toward the other state: below 1, only a rightward drag
          // is claimed; when fully shown, only a leftward one.
          if (adx > touchSlop && adx > ady) {
            if (progress < 1f) {
              dragging = w > 0;
            } else {
              dragging = w < 0;
            }
          }
        }
        break;
      case MotionEvent.ACTION_CANCEL:
      case MotionEvent.ACTION_UP:
        dragging = false;
        if (velocityTracker != null) {
          velocityTracker.recycle();
          velocityTracker = null;
        }
        break;
      default:
        break;
    }

    if (velocityTracker == null) {
      velocityTracker = VelocityTracker.obtain();
    }
    velocityTracker.addMovement(event);
    return dragging;
  }

  @Override
  protected final boolean onTouchEvent(View view, MotionEvent event) {
    if (!enabled) {
      return false;
    }

    if (velocityTracker == null) {
      velocityTracker = VelocityTracker.obtain();
    }
    velocityTracker.addMovement(event);

    switch (event.getAction()) {
      case MotionEvent.ACTION_MOVE:
        if (moveLocked) {
          break;
        }
        final float w = event.getX() - downX;
        final float adx = Math.abs(w);
        final float ady = Math.abs(event.getY() - downY);

        if (!dragging) {
          // Same slop test, but horizontal travel must be more than twice the vertical.
          if (listener != null && adx > touchSlop && (adx * 0.5f > ady)) {
            // Here the split is at progress 0: a hidden panel takes rightward drags, and any other
            // progress takes leftward ones.
            if (progress == 0) {
              dragging = w > 0;
            } else {
              dragging = w < 0;
            }
          }
        }

        if (dragging) {
          if (downTime == 0) {
            downTime = SystemClock.elapsedRealtime();
            // When the finger takes over, any settle animation in progress stops at its current
            // value.
            cancelSettleAnimator();
          }

          // a fast fling right after the drag starts moves the origin instead of the panel
          final long time = SystemClock.elapsedRealtime() - downTime;

          boolean fling = false;
          // Within 80 ms of the drag start, a fast fling re-anchors downX and skips updating
          // progress for this event.
          if (time < 80) {
            if (Math.abs(getHorizontalVelocity()) >= flingThreshold) {
              fling = true;
              downX = event.getX();
            }
          }

          if (!fling) {
            // map the drag distance to a progress value
            float mapped = (listener != null) ? listener.mapOffset(w) : 0f;

            if (listener != null) {
              progress = mapped;
              if (!startNotified) {
                startNotified = true;
                // First mapped value of the drag, reported once before the per-move animated
                // updates.
                listener.onOffsetSettled(mapped);
              }
              listener.onOffsetChangedAnimated(mapped, false);
            }
          }
        }
        break;

      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        if (dragging) {
          int velocity = getHorizontalVelocity();
          // slide with horizontal fling
          if (Math.abs(velocity) >= flingThreshold) {
            if (velocity >= 0) {
              animateTo(progress, 1f, true);
            } else {
              animateTo(progress, 0f, true);
            }
          } else if (progress > 0.5f) {
            animateTo(progress, 1f, true);
          } else {
            animateTo(progress, 0f, true);
          }
        }
        // Per-gesture flags are reset on every release, whether or not a drag happened.
        moveLocked = false;
        startNotified = false;
        if (velocityTracker != null) {
          velocityTracker.recycle();
          velocityTracker = null;
        }
        break;
      default:
        break;
    }

    return dragging;
  }

  /**
   * Quintic ease-out: t = 0.5 gives (-0.5)^5 + 1 = 0.96875, so most of the motion happens early.
   */
  private static float easeOutQuint(float t) {
    t -= 1.0f;
    return t * t * t * t * t + 1.0f;
  }
}
