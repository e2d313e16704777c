package com.velbeno.gifshow.detail.slideplay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

/**
 * The frame of the comment panel. A downward drag that starts while none of its children can
 * scroll further up is taken from the children and reported once to the drag listener.
 */
public class NestedParentRelativeLayout extends RelativeLayout {

  /** Told when the user drags the frame down. */
  public interface OnDragListener {
    void onDrag();
  }

  private final int touchSlop;
  private OnDragListener dragListener;
  private float downX;
  private float downY;
  private boolean dragging;

  public NestedParentRelativeLayout(Context context) {
    this(context, null);
  }

  public NestedParentRelativeLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
  }

  public void setOnDragListener(OnDragListener listener) {
    dragListener = listener;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        downX = event.getX();
        downY = event.getY();
        dragging = false;
        break;
      case MotionEvent.ACTION_MOVE:
        float dy = event.getY() - downY;
        if (!dragging && dy > touchSlop && dy > Math.abs(event.getX() - downX)
            && !childCanScrollUp()) {
          dragging = true;
          if (dragListener != null) {
            dragListener.onDrag();
          }
        }
        break;
      default:
        break;
    }
    return dragging || super.onInterceptTouchEvent(event);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    return dragging || super.onTouchEvent(event);
  }

  private boolean childCanScrollUp() {
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (child.getVisibility() == VISIBLE && child.canScrollVertically(-1)) {
        return true;
      }
    }
    return false;
  }
}
