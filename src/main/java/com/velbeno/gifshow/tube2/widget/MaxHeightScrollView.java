/*
 * Caps a ScrollView's height at a maximum read from XML, 150dp by default, and claims touches from
 * its parent only while its content overflows. onMeasure replaces the parent's height constraint
 * with an AT_MOST bound, and dispatchTouchEvent compares the laid-out child with the view's own
 * height on every event.
 */
package com.velbeno.gifshow.tube2.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.ScrollView;

import com.velbeno.gifshow.tube2.TubeResources;
import com.velbeno.gifshow.util.ScreenUtils;

/**
 * A {@link ScrollView} whose height is capped at a configurable maximum.
 */
public class MaxHeightScrollView extends ScrollView {

    /**
     * Converted once, when the class loads, and used only when the attribute is absent.
     */
    private static final int DEFAULT_MAX_HEIGHT = ScreenUtils.dpToPx(150.0F);

    /**
     * Keeps the default when attrs is null, as with the context-only constructor, or in the layout
     * editor, which skips reading attributes.
     */
    private int maxHeight = DEFAULT_MAX_HEIGHT;

    public MaxHeightScrollView(Context context) {
        this(context, null);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (isInEditMode()) {
            return;
        }
        readAttributes(context, attrs);
    }

    @TargetApi(21)
    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        if (isInEditMode()) {
            return;
        }
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            final TypedArray typedArray = context.obtainStyledAttributes(attrs, TubeResources.StyleableRes.MaxHeightScrollView);
            maxHeight = typedArray.getDimensionPixelSize(TubeResources.StyleableRes.MaxHeightScrollView_scrollMaxHeight, DEFAULT_MAX_HEIGHT);
            typedArray.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST lets short content take its own height, while taller content is cut to maxHeight
        // and scrolls.
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        ViewParent parent = getParent();
        boolean intercept = false;
        View child = getChildAt(0);
        // Keep the touch for ourselves only while the content is taller than the view.
        if (child != null) {
            int childHeight = child.getHeight();
            if (getHeight() < childHeight) {
                intercept = true;
            }
        }
        // Sent on every event, so a false value also releases an earlier claim once the content
        // fits.
        parent.requestDisallowInterceptTouchEvent(intercept);
        return super.dispatchTouchEvent(ev);
    }
}
