package com.velbeno.gifshow.util.gesture;

import android.view.MotionEvent;
import android.view.View;

/**
 * One gesture recogniser in a {@link TouchDispatcher}. It sees each event of a gesture through
 * onInterceptTouchEvent until it claims the gesture by returning true; from then on the rest of
 * the gesture comes to onTouchEvent. An exclusive handler that claims a gesture keeps it from the
 * other handlers.
 */
public abstract class TouchHandler {
  private boolean exclusive;

  protected abstract boolean onInterceptTouchEvent(View view, MotionEvent event);

  protected abstract boolean onTouchEvent(View view, MotionEvent event);

  public final void setExclusive(boolean exclusive) {
    this.exclusive = exclusive;
  }

  public final boolean isExclusive() {
    return exclusive;
  }
}
