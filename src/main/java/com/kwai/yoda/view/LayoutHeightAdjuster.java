/*
 * Keeps a view's height equal to the bottom edge of the window's visible display frame. The
 * constructor registers a global layout listener on the view, and on each layout pass the frame's
 * bottom is read and compared with the last value. Only a change sets the height and requests a
 * new layout.
 */
package com.kwai.yoda.view;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * 根据窗口可见区域调整View高度
 */
public final class LayoutHeightAdjuster {

  View rootView;
  int lastBottom;
  ViewGroup.LayoutParams layoutParams;

  public LayoutHeightAdjuster(View rootView) {
    if (rootView != null) {
      this.rootView = rootView;
      rootView.getViewTreeObserver().addOnGlobalLayoutListener(
          new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
              possiblyResizeChildOfContent();
            }
          });
      layoutParams = rootView.getLayoutParams();
    }
  }

  private void possiblyResizeChildOfContent() {
    Rect rect = new Rect();
    rootView.getWindowVisibleDisplayFrame(rect);
    int newBottom = rect.bottom;
    // Comparing first stops the requestLayout call from setting off an endless run of layout
    // passes, since each pass fires the listener again.
    if (newBottom != lastBottom) {
      layoutParams.height = newBottom;
      rootView.requestLayout();
      lastBottom = newBottom;
    }
  }
}
