/*
 * Groups the swipe and drag handlers with one TouchDispatcher; the dispatcher is created with the
 * holder and never replaced, while callers assign the handlers.
 */
package com.velbeno.gifshow.tube2.slideplay.global;

import androidx.annotation.NonNull;

import com.velbeno.gifshow.util.gesture.TouchDispatcher;

public class SlideHolder {
  public HorizontalSwipeHandler swipeHandler;
  public SlideDragHandler dragHandler;

  @NonNull
  public final TouchDispatcher callbacks = new TouchDispatcher();

  @NonNull
  public final TouchDispatcher getCallbacks() {
    return callbacks;
  }
}
