/*
 * Re-requests window insets whenever a child is added and hands the same insets to every child.
 */
package com.velbeno.gifshow.tube2.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;

/**
 * A {@link FrameLayout} that passes its window insets on to every child.
 */
public class WindowInsetsFrameLayout extends FrameLayout {

    public WindowInsetsFrameLayout(Context context) {
        this(context, null);
    }

    public WindowInsetsFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @TargetApi(21)
    public WindowInsetsFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOnHierarchyChangeListener(new OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                // Without this request, a newly added child would get no insets until the next
                // inset pass.
                WindowInsetsFrameLayout.this.requestApplyInsets();
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {

            }
        });
    }

    @TargetApi(20)
    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        // The default ViewGroup dispatch stops at the first child that consumes the insets; here
        // every child is given the original insets object.
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            child.dispatchApplyWindowInsets(insets);
        }
        // Returned unchanged, so the insets count as unconsumed for this view's parent.
        return insets;
    }
}
