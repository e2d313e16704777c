package com.velbeno.gifshow.webview;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * Keeps the page's content above the soft keyboard: when the visible part of the window shrinks
 * or grows, the first child of the content root is resized to it, so inputs of the web page stay
 * in view.
 */
public final class ContentViewHelper {
    private final View mChild;
    private final Rect mVisible = new Rect();
    private int mLastHeight;

    public ContentViewHelper(View contentRoot) {
        mChild = contentRoot instanceof ViewGroup && ((ViewGroup) contentRoot).getChildCount() > 0
                ? ((ViewGroup) contentRoot).getChildAt(0) : contentRoot;
        mChild.getViewTreeObserver().addOnGlobalLayoutListener(this::resizeToVisibleArea);
    }

    private void resizeToVisibleArea() {
        mChild.getWindowVisibleDisplayFrame(mVisible);
        int visibleHeight = mVisible.bottom - mVisible.top;
        if (visibleHeight == mLastHeight) {
            return;
        }
        mLastHeight = visibleHeight;
        int fullHeight = mChild.getRootView().getHeight();
        ViewGroup.LayoutParams params = mChild.getLayoutParams();
        // A difference above a quarter of the screen is the keyboard; otherwise fill the parent.
        params.height = fullHeight - visibleHeight > fullHeight / 4 ? visibleHeight : ViewGroup.LayoutParams.MATCH_PARENT;
        mChild.requestLayout();
    }
}
