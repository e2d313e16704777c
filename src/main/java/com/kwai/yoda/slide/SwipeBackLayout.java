package com.kwai.yoda.slide;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Wraps the window content so that a drag from the left edge slides the page away and finishes
 * the activity; a short drag springs back.
 */
public class SwipeBackLayout extends FrameLayout {
  private static final float EDGE_DP = 20f;

  public Activity activity;

  private View mContentView;
  private boolean mSwipeBackEnable = true;
  private boolean mDragging;
  private float mDownX;
  private float mDownY;
  private final int mTouchSlop;
  private final int mEdgeSize;

  public SwipeBackLayout(Context context) {
    super(context);
    mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    mEdgeSize = (int) (EDGE_DP * context.getResources().getDisplayMetrics().density + 0.5f);
  }

  public void setContentView(View contentView) {
    mContentView = contentView;
  }

  public void setSwipeBackEnable(boolean enable) {
    mSwipeBackEnable = enable;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    if (!mSwipeBackEnable || mContentView == null) {
      return super.onInterceptTouchEvent(ev);
    }
    switch (ev.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        mDownX = ev.getX();
        mDownY = ev.getY();
        mDragging = false;
        break;
      case MotionEvent.ACTION_MOVE:
        float dx = ev.getX() - mDownX;
        // Only a mostly horizontal drag to the right that began at the left edge takes over.
        if (mDownX <= mEdgeSize && dx > mTouchSlop && dx > Math.abs(ev.getY() - mDownY)) {
          mDragging = true;
        }
        break;
      default:
        break;
    }
    return mDragging || super.onInterceptTouchEvent(ev);
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    if (!mDragging || mContentView == null) {
      return super.onTouchEvent(ev);
    }
    float dx = Math.max(0, ev.getX() - mDownX);
    switch (ev.getActionMasked()) {
      case MotionEvent.ACTION_MOVE:
        mContentView.setTranslationX(dx);
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        mDragging = false;
        // Past a third of the width the page leaves; otherwise it returns.
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && dx > getWidth() / 3f && activity != null) {
          mContentView.animate().translationX(getWidth()).withEndAction(activity::finish).start();
        } else {
          mContentView.animate().translationX(0).start();
        }
        break;
      default:
        break;
    }
    return true;
  }
}
