package com.velbeno.gifshow.util.gesture;

import android.view.MotionEvent;
import android.view.View;

import com.velbeno.gifshow.widget.SwipeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the touches a SwipeLayout reports to its {@link TouchHandler}s, in the order they were
 * added. Every handler that has not claimed the current gesture is asked to intercept each event;
 * the handlers that claimed it get the following events as touches. Once an exclusive handler
 * claims a gesture, only it gets the rest. A down event starts a new gesture.
 */
public class TouchDispatcher implements SwipeLayout.TouchDetector {
  private final List<TouchHandler> handlers = new ArrayList<>();
  private final List<TouchHandler> claimed = new ArrayList<>();
  private TouchHandler exclusiveOwner;

  public void add(TouchHandler handler) {
    if (handler != null && !handlers.contains(handler)) {
      handlers.add(handler);
    }
  }

  public void remove(TouchHandler handler) {
    handlers.remove(handler);
    claimed.remove(handler);
    if (exclusiveOwner == handler) {
      exclusiveOwner = null;
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    return dispatch(null, event);
  }

  public boolean dispatch(View view, MotionEvent event) {
    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
      claimed.clear();
      exclusiveOwner = null;
    }
    if (exclusiveOwner != null) {
      return exclusiveOwner.onTouchEvent(view, event);
    }
    boolean handled = false;
    for (TouchHandler handler : new ArrayList<>(handlers)) {
      if (claimed.contains(handler)) {
        handled |= handler.onTouchEvent(view, event);
      } else if (handler.onInterceptTouchEvent(view, event)) {
        handled = true;
        if (handler.isExclusive()) {
          exclusiveOwner = handler;
          return true;
        }
        claimed.add(handler);
      }
    }
    return handled;
  }
}
