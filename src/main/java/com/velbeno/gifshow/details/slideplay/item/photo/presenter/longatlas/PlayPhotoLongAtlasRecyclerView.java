/*
 * RecyclerView for a long-atlas image list. It claims every touch gesture from its children and,
 * on request, from its parent. onInterceptTouchEvent records the down point, and onTouchEvent
 * measures each later event against it. A mostly horizontal move can lock out parent interception,
 * and a rightward release past a swipe threshold fires the SwipeLayout listener. Item animations
 * are turned off in the constructor.
 */
package com.velbeno.gifshow.details.slideplay.item.photo.presenter.longatlas;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;
import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.gifshow.widget.SwipeLayout;
import com.velbeno.utility.ViewUtils;

public class PlayPhotoLongAtlasRecyclerView
    extends RecyclerView {

  private SwipeLayout.OnSwipedListener swipeListener;
  private boolean disallowIntercept;
  /**
   * Rightward distance in pixels, from ViewUtils.getSwipeThreshold, that a release must exceed to
   * count as a swipe.
   */
  private float edgeSlop;
  /**
   * Down position of the current gesture. It is written in both touch methods, so deltas in
   * onTouchEvent are always relative to the latest ACTION_DOWN.
   */
  private float downX, downY;

  public PlayPhotoLongAtlasRecyclerView(Context context) {
    this(context, null);
  }

  public PlayPhotoLongAtlasRecyclerView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    setItemAnimator(null);
    edgeSlop = ViewUtils.getSwipeThreshold(getContext());
  }

  public void setOnSwipedListener(SwipeLayout.OnSwipedListener swipedListener) {
    this.swipeListener = swipedListener;
  }

  public void setNeedRequestDisallowIntercept(boolean needRequestDisallowIntercept) {
    this.disallowIntercept = needRequestDisallowIntercept;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    if (!isEnabled()) {
      return false;
    }
    final int action = MotionEventCompat.getActionMasked(ev);
    if (action == MotionEvent.ACTION_DOWN) {
      downX = ev.getX();
      downY = ev.getY();
    }
    // super is still called so RecyclerView keeps its drag state. The return value is ignored and
    // true is returned, so children never receive the gesture while the view is enabled.
    super.onInterceptTouchEvent(ev);
    return true;
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    if (!isEnabled()) {
      return false;
    }

    final int action = MotionEventCompat.getActionMasked(ev);
    final float currentX = ev.getX();
    final float currentY = ev.getY();
    // On ACTION_DOWN these deltas use the previous gesture's origin, but that case only resets the
    // origin and ignores them.
    final float deltaX = currentX - downX;
    final float deltaY = currentY - downY;
    switch (action) {
      case MotionEvent.ACTION_DOWN:
        downX = ev.getX();
        downY = ev.getY();
        break;
      case MotionEvent.ACTION_MOVE:
        /**
         * 开启后，横向滑动超过阈值时禁止父布局（如 ViewPager）拦截事件
         */
        if (disallowIntercept && Math.abs(deltaX) > ViewConfiguration.get(getContext()).getScaledTouchSlop() / 2 && Math.abs(deltaX) > Math.abs(deltaY) * 2) {
          getParent().requestDisallowInterceptTouchEvent(true);
          super.onTouchEvent(ev);
          return true;
        }
        break;
      case MotionEvent.ACTION_CANCEL:
      case MotionEvent.ACTION_UP:
        // 向右横向滑动超过阈值时回调滑动监听
        if (action == MotionEvent.ACTION_UP && deltaX > edgeSlop && Math.abs(deltaX) > Math.abs(deltaY) * 2) {
          if (swipeListener != null) {
            swipeListener.onSwiped();
            super.onTouchEvent(ev);
            return true;
          }
        }
        break;
      default:
        break;
    }
    super.onTouchEvent(ev);
    return true;
  }
}
