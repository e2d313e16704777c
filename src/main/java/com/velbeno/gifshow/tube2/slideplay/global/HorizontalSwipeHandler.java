/*
 * Turns horizontal drags into a progress value from 0 (closed) to 1 (fully open), and animates it
 * to one end when the finger lifts or when open or close is called. The SwipeListener maps finger
 * distance to progress and is told of swipe start, every progress change, and settle start and
 * end. Without a listener, no drag is ever claimed. Interception and touch handling share the down
 * position, the dragging flag and one VelocityTracker, which is created lazily and recycled on up
 * or cancel.
 */
package com.velbeno.gifshow.tube2.slideplay.global;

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

import com.velbeno.gifshow.AppEnv;
import com.velbeno.gifshow.homepage.swipe.SwipeListener;
import com.velbeno.gifshow.util.gesture.TouchHandler;

public final class HorizontalSwipeHandler extends TouchHandler {
  private static final Interpolator ACCELERATE_INTERPOLATOR =
      new AccelerateDecelerateInterpolator();
  /**
   * Quintic ease-out: at t = 0.5 the value is (-0.5)^5 + 1 = 0.96875, so most of the distance is
   * covered early and the motion slows into the target.
   */
  private static final Interpolator DECELERATE_INTERPOLATOR =
      input -> {
        input -= 1.0f;
        return input * input * input * input * input + 1.0f;
      };

  /**
   * Starts at 1, fully open. It is written by drags and, during settling, by
   * SwipeAnimationListener.
   */
  public float progress = 1f;
  public SwipeListener listener;

  private float downX = 0f;
  private float downY = 0f;
  private long downTime = 0L;

  private int minFlingDistance;

  private int maxFlingVelocity;

  private float touchSlop;

  private VelocityTracker velocityTracker;

  private boolean dragging;

  private boolean gestureLocked;

  private boolean notifiedStart;

  private ValueAnimator settleAnimator;

  public HorizontalSwipeHandler() {
    ViewConfiguration mVC = ViewConfiguration.get(AppEnv.get().getContext());
    float density = AppEnv.get().getContext().getResources().getDisplayMetrics().density;
    // 400 dp in pixels, e.g. 1200 at density 3. It is used as a velocity threshold in pixels per
    // second.
    minFlingDistance = (int) (density * 400F);
    maxFlingVelocity = mVC.getScaledMaximumFlingVelocity();
    touchSlop = ViewConfiguration.get(AppEnv.get().getContext()).getScaledTouchSlop();
  }

  public final void setListener(SwipeListener listener) {
    this.listener = listener;
  }

  public final SwipeListener getListener() {
    return listener;
  }

  /**
   * close sends onSwipeStart before settling because no drag announced the change; open does not.
   * Both do nothing when progress is already at the target.
   */
  public final void close() {
    if (progress != 0f) {
      if (listener != null) {
        listener.onSwipeStart(progress);
      }
      animateProgress(progress, 0f, false);
    }
  }

  public final void open() {
    if (progress != 1f) {
      animateProgress(progress, 1, false);
    }
  }

  public final boolean isNotFullyOpen() {
    return progress < 1f;
  }

  @Override
  protected final boolean onInterceptTouchEvent(View v, MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        // Per-gesture reset; downTime 0 means the drag has not started its fling timing yet.
        dragging = false;
        downX = event.getX();
        downY = event.getY();
        gestureLocked = false;
        downTime = 0L;
        notifiedStart = false;
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        dragging = false;
        if (velocityTracker != null) {
          velocityTracker.recycle();
          velocityTracker = null;
        }
        break;
      case MotionEvent.ACTION_MOVE:
        float distanceX = event.getX() - downX;
        float dx = Math.abs(distanceX);
        float dy = Math.abs(event.getY() - downY);
        // With progress 1 and a slop of 16, a leftward move of 20 px against 5 px vertical sets
        // dragging; the same move rightward leaves it false.
        if (listener != null && dx > touchSlop && dx > dy) {
          if (progress < 1f) {
            dragging = distanceX > 0f;
          } else {
            dragging = distanceX < 0f;
          }
        }
        break;
    }
    if (velocityTracker == null) {
      velocityTracker = VelocityTracker.obtain();
    }
    velocityTracker.addMovement(event);
    return dragging;
  }

  @Override
  protected final boolean onTouchEvent(View v, MotionEvent event) {
    if (velocityTracker == null) {
      velocityTracker = VelocityTracker.obtain();
    }
    velocityTracker.addMovement(event);
    switch (event.getAction()) {
      case MotionEvent.ACTION_MOVE:
        if (!gestureLocked) {
          float distanceX = event.getX() - downX;
          float dx = Math.abs(distanceX);
          float dy = Math.abs(event.getY() - downY);
          if (!dragging) {
            if (listener != null && dx > touchSlop && dx * 0.5f > dy) {
              if (progress == 0f) {
                dragging = distanceX > 0f;
              } else {
                dragging = distanceX < 0f;
              }
            }
          }
          if (dragging) {
            if (downTime == 0L) {
              downTime = SystemClock.elapsedRealtime();
              cancelSettleAnimator();
            }
            boolean isFlingEvent = false;
            // In the first 80 ms of a drag, a fast move counts as a fling. downX jumps to the
            // current position, so later distances start from there, and no progress is reported
            // for that event.
            if (SystemClock.elapsedRealtime() - downTime < 80L) {
              if (Math.abs(computeVelocityX()) >= minFlingDistance) {
                downX = event.getX();
                isFlingEvent = true;
              }
            }
            if (!isFlingEvent) {
              float nextProgress = 0;
              if (listener != null) {
                // Progress is the listener's mapping of the signed distance from downX; without a
                // listener, progress is left unchanged.
                nextProgress = listener.computeProgress(distanceX);
              }

              if (listener != null) {
                progress = nextProgress;
                // onSwipeStart is sent once per gesture, on the first reported move, with that
                // move's progress.
                if (!notifiedStart) {
                  notifiedStart = true;
                  listener.onSwipeStart(nextProgress);
                }
                listener.onProgressChanged(nextProgress, false);
              }
            }
          }
        }
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        if (dragging) {
          // A fast release picks the end by direction: rightward opens, leftward closes. Otherwise
          // the nearer end wins, e.g. 0.6 settles to 1, and exactly 0.5 settles to 0.
          int velocityX = computeVelocityX();
          if (Math.abs(velocityX) >= minFlingDistance) {
            if (velocityX >= 0) {
              animateProgress(progress, 1f, true);
            } else {
              animateProgress(progress, 0f, true);
            }
          } else {
            if (progress > 0.5f) {
              animateProgress(progress, 1f, true);
            } else {
              animateProgress(progress, 0f, true);
            }
          }
        }
        // Cleared whether or not a drag happened, so the next gesture starts fresh; dragging
        // itself is reset on the next down.
        gestureLocked = false;
        notifiedStart = false;
        if (velocityTracker != null) {
          velocityTracker.recycle();
          velocityTracker = null;
        }
        break;
    }
    return dragging;
  }

  /**
   * Settles over 250 ms after first telling the listener the target. Each frame goes through
   * SwipeAnimationListener, which writes progress, and onSettleEnd follows when the animation
   * ends. Releases pass true and get the quintic ease-out; open and close pass false and get
   * accelerate-decelerate.
   */
  private void animateProgress(float from, float to, boolean accelerating) {
    cancelSettleAnimator();
    if (listener != null) {
      listener.onSettleStart(to);
    }
    ValueAnimator va = ValueAnimator.ofFloat(from, to);
    va.setDuration(250L);
    Interpolator interpolator;
    if (accelerating) {
      interpolator = DECELERATE_INTERPOLATOR;
    } else {
      interpolator = ACCELERATE_INTERPOLATOR;
    }
    va.setInterpolator(interpolator);
    va.addUpdateListener(new SwipeAnimationListener(this));
    va.addListener(
        new AnimatorListenerAdapter() {
          @Override
          public final void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            // A settle cancelled by a newer one or by a drag reports no end.
            if (settleAnimator != animation) {
              return;
            }
            settleAnimator = null;
            if (listener != null) {
              listener.onSettleEnd(to);
            }
          }
        });
    settleAnimator = va;
    va.start();
  }

  private void cancelSettleAnimator() {
    ValueAnimator previous = settleAnimator;
    settleAnimator = null;
    if (previous != null) {
      previous.cancel();
    }
  }

  /**
   * Returns pixels per second, capped at the system maximum fling velocity. The tracker must
   * already exist; onTouchEvent obtains it before this runs.
   */
  private int computeVelocityX() {
    VelocityTracker vt = velocityTracker;
    vt.computeCurrentVelocity(1000, maxFlingVelocity);
    return (int) vt.getXVelocity();
  }
}
