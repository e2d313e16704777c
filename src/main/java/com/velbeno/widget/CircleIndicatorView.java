/*
 * Row of dots showing which page of a pager is shown, centred in the view. A tap on a dot reports
 * that page through the listener's onPageSelected.
 */
package com.velbeno.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CircleIndicatorView extends View {
    private static final int SELECTED_COLOR = 0xFF999999;
    private static final int NORMAL_COLOR = 0xFFDDDDDD;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float spacing;
    private int count;
    private int current;
    private ViewPager.OnPageChangeListener listener;

    public CircleIndicatorView(Context context) {
        this(context, null);
    }

    public CircleIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Dot radius and gap are 3 and 8 dp scaled by screen density, so at density 2 a dot is 12
        // px wide and neighbouring dots are 16 px apart.
        radius = 3 * density;
        spacing = 8 * density;
    }

    public void setListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    /** Shows count dots with the one at index selected; a single page shows no dots. */
    public void updateIndicator(int index, int count, boolean notify) {
        this.count = count;
        // Clamps index into 0..count-1, so index 5 with count 3 becomes 2; with a count of 0 or
        // less the min is negative and the max turns it into 0.
        this.current = Math.max(0, Math.min(index, count - 1));
        // A tap uses notify to report its page, and the listener always receives the clamped
        // index.
        if (notify && listener != null) {
            listener.onPageSelected(current);
        }
        invalidate();
    }

    private float firstCenterX() {
        // Centres the whole row. With radius 6, spacing 16 and count 3, total is 3*12 + 2*16 = 68,
        // so in a 200 px view the first centre is (200 - 68) / 2 + 6 = 72, and the others are 100
        // and 128.
        float total = count * radius * 2 + (count - 1) * spacing;
        return (getWidth() - total) / 2 + radius;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height holds one dot plus vertical padding; width comes from the parent's spec.
        int height = (int) (radius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count <= 1) {
            return;
        }
        float x = firstCenterX();
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? SELECTED_COLOR : NORMAL_COLOR);
            canvas.drawCircle(x, y, radius, paint);
            x += radius * 2 + spacing;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets the touch go elsewhere when no dots are drawn or no listener would
        // hear the tap.
        if (count <= 1 || listener == null) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            // Maps x to the nearest dot centre. With centres 72, 100 and 128, x = 103 gives
            // round(31 / 28) = 1, and x = 50 gives round(-0.79) = -1, which the range check
            // rejects.
            int index = Math.round((event.getX() - firstCenterX()) / (radius * 2 + spacing));
            // Tapping the dot that is already selected does nothing.
            if (index >= 0 && index < count && index != current) {
                updateIndicator(index, count, true);
            }
        }
        // The view must consume every event, ACTION_DOWN included, to receive the ACTION_UP it
        // acts on.
        return true;
    }
}
