/*
 * Recognises a horizontal drag gesture and reports it through DragCallback as a start, signed
 * moves and an end. Interception begins a drag once horizontal travel passes the touch slop and
 * exceeds the vertical travel. onTouchEvent can also begin a drag, under a stricter angle test.
 * Both methods feed one VelocityTracker, which is recycled on up or cancel and obtained again on
 * the next event. A fast fling in the first 80 ms of a drag re-anchors the start point and reports
 * no move.
 */
package com.velbeno.gifshow.details.slideplay.common;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import com.velbeno.gifshow.AppConfig;
import com.velbeno.gifshow.util.gesture.TouchHandler;

public final class SlideDragHelper extends TouchHandler {
  private float downX;
  private float downY;

  private long downTime;
  private float touchSlop;

  /**
   * Set once a horizontal drag is recognised; it is the return value of both touch methods.
   */
  private boolean dragging;

  private VelocityTracker velocityTracker;
  private int minFlingVelocity;
  private int maxFlingVelocity;

  /**
   * Ensures onDragStart fires once per gesture; cleared on up or cancel.
   */
  private boolean callbackStarted = false;

  private DragCallback callback;

  public SlideDragHelper() {
    ViewConfiguration configuration = ViewConfiguration.get(AppConfig.getInstance().getContext());
    float density = AppConfig.getInstance().getContext().getResources().getDisplayMetrics().density;

    // 400 dp per second in pixels; at density 3 this is 1200 px/s.
    minFlingVelocity = (int) (400.0F * density);
    maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    touchSlop = ViewConfiguration.get(AppConfig.getInstance().getContext()).getScaledTouchSlop();

    setExclusive(true);
  }

  @Override
  protected final boolean onInterceptTouchEvent(View view, MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        dragging = false;
        downX = event.getX();
        downY = event.getY();
        // Zero means the drag start time is not yet stamped; the first dragging move in
        // onTouchEvent records it.
        downTime = 0;
        break;
      case MotionEvent.ACTION_MOVE:
        final float adx = Math.abs(event.getX() - downX);
        final float ady = Math.abs(event.getY() - downY);
        // With touch slop 8, a move of 20 px across and 15 px down starts a drag; 5 px across and
        // 20 px down does not.
        if (adx > touchSlop && adx > ady) {
          dragging = true;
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

    // Runs after the switch, so after an up or cancel recycles the tracker, that same event goes
    // into a freshly obtained tracker.
    if (velocityTracker == null) {
      velocityTracker = VelocityTracker.obtain();
    }
    velocityTracker.addMovement(event);
    return dragging;
  }

  @Override
  protected final boolean onTouchEvent(View view, MotionEvent event) {
    if (velocityTracker == null) {
      velocityTracker = VelocityTracker.obtain();
    }
    velocityTracker.addMovement(event);

    switch (event.getAction()) {
      case MotionEvent.ACTION_MOVE:
        final float w = event.getX() - downX;
        final float adx = Math.abs(w);
        final float ady = Math.abs(event.getY() - downY);

        if (!dragging) {
          // Stricter than interception: horizontal travel must be more than twice the vertical.
          // For example, 20 px across and 12 px down fails, because 10 is not greater than 12.
          if (adx > touchSlop && (adx * 0.5f > ady)) {
            dragging = true;
          }
        }

        if (dragging) {
          if (downTime == 0) {
            downTime = SystemClock.elapsedRealtime();
          }

          // a fast fling right after the drag starts moves the origin instead of reporting a move
          final long time = SystemClock.elapsedRealtime() - downTime;

          boolean fling = false;
          // Within 80 ms of the drag start, a velocity at or above minFlingVelocity moves downX to
          // the current x, so later distances are measured from here.
          if (time < 80 && Math.abs(getHorizontalVelocity()) >= minFlingVelocity) {
            fling = true;
            downX = event.getX();
          }

          if (!fling && this.callback != null) {
            if (!callbackStarted) {
              this.callback.onDragStart();
              callbackStarted = true;
            }
            // w is signed: positive for rightward travel from downX, negative for leftward.
            this.callback.onDragMove(w);
          }
        }
        break;

      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        callbackStarted = false;

        // onDragEnd fires on every up or cancel while a callback is set, even if no drag began in
        // this gesture.
        if (this.callback != null) {
          this.callback.onDragEnd();
        }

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

  public final void setCallback(DragCallback callback) {
    this.callback = callback;
  }

  public final DragCallback getCallback() {
    return callback;
  }

  public interface DragCallback {
    void onDragStart();

    void onDragMove(float distance);

    void onDragEnd();
  }

  private int getHorizontalVelocity() {
    VelocityTracker tracker = this.velocityTracker;
    // Units of 1000 give pixels per second, capped at the system maximum fling velocity; the
    // tracker must be non-null here, which both callers ensure.
    tracker.computeCurrentVelocity(1000, maxFlingVelocity);

    return (int) tracker.getXVelocity();
  }
}
