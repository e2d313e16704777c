/*
 * A ViewPager variant with two flags. swipeLocked makes both touch handlers return false, so
 * swipes are neither intercepted nor consumed. instantScroll makes every page change jump with no
 * animation. Both flags start as false, so by default the pager behaves like its parent.
 */
package com.velbeno.gifshow.homepage.wiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velbeno.gifshow.log.widget.CommonLogViewPager;

public class ScrollViewPager extends CommonLogViewPager {
    private boolean swipeLocked;
    private boolean instantScroll;

    public ScrollViewPager(@NonNull Context context) {
        super(context);
    }

    public ScrollViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (swipeLocked) {
            // Returning false lets the event pass on instead of dragging pages.
            return false;
        } else {
            return super.onTouchEvent(ev);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (swipeLocked) {
            return false;
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    @Override
    public void setCurrentItem(int item) {
        // Routes to the two-argument overload with false, so no smooth-scroll animation runs.
        if (instantScroll) {
            super.setCurrentItem(item, false);
        } else {
            super.setCurrentItem(item);
        }
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // The caller's smoothScroll request is ignored while instant scrolling is on.
        if (instantScroll) {
            super.setCurrentItem(item, false);
        } else {
            super.setCurrentItem(item, smoothScroll);
        }
    }
}
