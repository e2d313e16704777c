/*
 * Caps a list view's measured height at a pixel limit read from the max_height_list_view layout
 * attribute, while shorter content keeps its natural height.
 */
package com.kwai.middleware.azeroth.upgrade;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ListView;

import com.kwai.middleware.azeroth.R;

public class AzerothMaxHeightListView extends ListView {

    private int maxHeight;

    public AzerothMaxHeightListView(Context context) {
        this(context, null);
    }

    public AzerothMaxHeightListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public AzerothMaxHeightListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AzerothMaxHeightListView);
        // Without the attribute there is no limit, so the list keeps its natural height.
        maxHeight = typedArray.getDimensionPixelSize(R.styleable.AzerothMaxHeightListView_max_height_list_view, Integer.MAX_VALUE);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The clamp runs after the normal measure, so content measuring 900px with a 600px limit
        // reports 600 and the list scrolls within it.
        setMeasuredDimension(getMeasuredWidth(), Math.min(getMeasuredHeight(), maxHeight));
    }
}
