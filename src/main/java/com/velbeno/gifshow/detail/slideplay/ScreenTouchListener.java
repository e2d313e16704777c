package com.velbeno.gifshow.detail.slideplay;

import android.view.MotionEvent;

/**
 * Offered the touches on the detail screen in turn; a listener returns true to consume one. Each
 * callback consumes nothing unless overridden.
 */
public interface ScreenTouchListener {

  default boolean onDoubleTap(MotionEvent event) {
    return false;
  }

  default boolean onSingleTapConfirmed() {
    return false;
  }

  default boolean onSingleTapUp(MotionEvent event) {
    return false;
  }

  default boolean onInterceptTouchEvent(MotionEvent event) {
    return false;
  }

  default boolean onTouchEvent(MotionEvent event) {
    return false;
  }

  default boolean onBackPressed() {
    return false;
  }
}
