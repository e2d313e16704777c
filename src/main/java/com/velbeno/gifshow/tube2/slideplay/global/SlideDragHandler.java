/*
 * Reports raw horizontal drag distance to a DragCallback instead of computing progress itself. Any
 * horizontal move past touch slop claims the gesture in either direction. The callback gets
 * onDragStart once, onDrag with the distance from the down point on each move, and onDragEnd on up
 * or cancel. The constructor calls TouchHandler's setExclusive(true), so a gesture it claims is its alone.
 */
package com.velbeno.gifshow.tube2.slideplay.global;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import com.velbeno.gifshow.AppEnv;
import com.velbeno.gifshow.util.gesture.TouchHandler;

public final class SlideDragHandler extends TouchHandler {
  private boolean callbackStarted = false;
  private DragCallback listener;

  private float downX = 0;
  private float downY = 0;
  private long downTime = 0L;

  private boolean dragging;

  private int minFlingDistance;

  private int maxFlingVelocity;

  private float touchSlop;

  private VelocityTracker velocityTracker;

  public SlideDragHandler() {
    ViewConfiguration mVC = ViewConfiguration.get(AppEnv.get().getContext());
    float density = AppEnv.get().getContext().getResources().getDisplayMetrics().density;
    // Same thresholds as HorizontalSwipeHandler: 400 dp used as a velocity limit, plus the system
    // touch slop.
    minFlingDistance = (int) (density * 400F);
    maxFlingVelocity = mVC.getScaledMaximumFlingVelocity();
    touchSlop = ViewConfiguration.get(AppEnv.get().getContext()).getScaledTouchSlop();
    setExclusive(true);
  }

  @Override
  protected final boolean onInterceptTouchEvent(View v, MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        dragging = false;
        downX = event.getX();
        downY = event.getY();
        downTime = 0L;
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
        // Neither direction nor the listener is checked here, so a horizontal move either way is
        // intercepted.
        if (dx > touchSlop && dx > dy) {
          dragging = true;
        }
        break;
    }
    if (velocityTracker == null) {
      velocityTracker = VelocityTracker.obtain();
    }
    velocityTracker.addMovement(event);
    return dragging;
  }

  public final void setListener(DragCallback callback) {
    listener = callback;
  }

  public final DragCallback getListener() {
    return listener;
  }

  @Override
  protected final boolean onTouchEvent(View v, MotionEvent event) {
    if (velocityTracker == null) {
      velocityTracker = VelocityTracker.obtain();
    }
    velocityTracker.addMovement(event);
    switch (event.getAction()) {
      case MotionEvent.ACTION_MOVE:
        float distanceX = event.getX() - downX;
        float dx = Math.abs(distanceX);
        float dy = Math.abs(event.getY() - downY);
        // If interception did not claim the gesture, the move must be more than twice as
        // horizontal as vertical; with dx 30, dy 14 qualifies and dy 16 does not.
        if (!dragging && (dx > touchSlop && dx * 0.5f > dy)) {
          dragging = true;
        }
        if (dragging) {
          if (downTime == 0L) {
            downTime = SystemClock.elapsedRealtime();
          }
          boolean isFlingEvent = false;
          // A fast move in the first 80 ms moves downX to the current point and sends no onDrag,
          // so later distances are measured from there.
          if (SystemClock.elapsedRealtime() - downTime < 80L) {
            if (Math.abs(computeVelocityX()) >= minFlingDistance) {
              downX = event.getX();
              isFlingEvent = true;
            }
          }
          if (!isFlingEvent && listener != null) {
            if (!callbackStarted) {
              listener.onDragStart();
              callbackStarted = true;
            }
            // dx is signed and is negative for a move left of downX.
            listener.onDrag(distanceX);
          }
        }
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        // onDragEnd is sent on every up or cancel that reaches here, even when onDragStart was
        // never sent.
        callbackStarted = false;
        if (listener != null) listener.onDragEnd();
        if (velocityTracker != null) {
          velocityTracker.recycle();
          velocityTracker = null;
        }
        break;
    }
    return dragging;
  }

  /**
   * Returns pixels per second, capped at the system maximum; onTouchEvent obtains the tracker
   * before this runs.
   */
  private int computeVelocityX() {
    VelocityTracker vt = velocityTracker;
    vt.computeCurrentVelocity(1000, maxFlingVelocity);
    return (int) vt.getXVelocity();
  }

  /**
   * Calls arrive as onDragStart, then onDrag for each move, then onDragEnd, though onDragEnd can
   * also arrive alone.
   */
  public interface DragCallback {
    /** @param dx horizontal distance of the current event from the touch-down position */
    void onDrag(float dx);

    void onDragStart();

    void onDragEnd();
  }
}
