package androidx.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.slidingpanelayout.widget.SlidingPaneLayout;

/**
 * A {@link SlidingPaneLayout} that several callers can switch off independently: each passes its
 * own flag, and sliding works only while no flag has it disabled.
 */
public class KwaiSlidingPaneLayout extends SlidingPaneLayout {
    /** Bit set of the flags that currently disable sliding. */
    private int disabledFlags;

    public KwaiSlidingPaneLayout(Context context) {
        super(context);
    }

    public KwaiSlidingPaneLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KwaiSlidingPaneLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setEnabledWithFlag(boolean enabled, int flag) {
        if (enabled) {
            disabledFlags &= ~(1 << flag);
        } else {
            disabledFlags |= 1 << flag;
        }
    }

    private boolean isSlidingEnabled() {
        return disabledFlags == 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return isSlidingEnabled() && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isSlidingEnabled() && super.onTouchEvent(ev);
    }
}
