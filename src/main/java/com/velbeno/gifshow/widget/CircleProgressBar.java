/*
 * Draws progress as a ring: a full circle in the unreached color, a reached-color arc sweeping
 * clockwise from the 3 o'clock position in proportion to progress over max, and an upward arrow of
 * three lines in the center. The constructor reads the colors, stroke widths and radius from the
 * CircleProgressBar styleable. onMeasure sizes the view to the circle plus stroke and padding
 * unless given an exact size, and onDraw paints in coordinates shifted by padding and half the
 * stroke.
 */
package com.velbeno.gifshow.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

import com.velbeno.widget.R;

public class CircleProgressBar extends ProgressBar {
    private Status status = Status.End;
    protected Paint paint = new Paint();
    /**
     * These initializers call toPixels, which uses getResources(); field initializers run after
     * super(), so the resources are already available.
     */
    protected int reachedBarHeight = toPixels(1);
    /**
     * The constructor replaces this value, and its attribute fallback is Color.BLUE rather than
     * this color.
     */
    protected int reachedColor = 0xfffc00d1;
    protected int unreachedColor = 0xffd3d6da;
    protected int unreachedBarHeight = toPixels(1);
    private int radius = toPixels(10);
    private Path playPath;
    private int triangleSize;

    public enum Status {
        End, Starting
    }

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar(Context context,  AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CircleProgressBar);
        reachedColor = a.getColor(R.styleable.CircleProgressBar_progress_reached_color, Color.BLUE);
        unreachedColor = a.getColor(R.styleable.CircleProgressBar_progress_unreached_color, 0xffd3d6da);
        reachedBarHeight = (int) a.getDimension(R.styleable.CircleProgressBar_progress_reached_bar_height,
                reachedBarHeight);
        unreachedBarHeight = (int) a.getDimension(R.styleable.CircleProgressBar_progress_unreached_bar_height,
                unreachedBarHeight);
        radius = (int) a.getDimension(R.styleable.CircleProgressBar_progress_radius, radius);
        a.recycle();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStrokeCap(Paint.Cap.ROUND);

        playPath = new Path();

        triangleSize = radius;
        // Centers an equilateral triangle of side triangleSize, whose height is side × √3 / 2,
        // inside the 2×radius box. For example, radius 20 gives (40 − 17.32) / 2 = 11.34, which
        // the next line shifts right by 20% to 13.6.
        float x = (float) ((radius * 2 - triangleSize * Math.sqrt(3D) / 2) / 2);
        x = (float) (x + x* 0.2);
        playPath.moveTo(x, radius - triangleSize / 2);
        playPath.lineTo(x, radius + triangleSize / 2);
        playPath.lineTo((float) (x + Math.sqrt(3D) / 2 * triangleSize), radius);
        playPath.lineTo(x, radius - triangleSize / 2);
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
        invalidate();
    }

    private int toPixels(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources()
                .getDisplayMetrics());
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Unless a side is EXACTLY, it becomes the diameter plus the thicker stroke plus padding,
        // passed to super as an EXACTLY spec. For example, radius 30 px, 3 px strokes and no
        // padding give 63 px.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ?
                heightMeasureSpec :
                MeasureSpec.makeMeasureSpec(getPaddingTop() + getPaddingBottom() + radius * 2 + Math
                        .max(reachedBarHeight, unreachedBarHeight), MeasureSpec.EXACTLY);
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY ?
                widthMeasureSpec :
                MeasureSpec.makeMeasureSpec(getPaddingLeft() + getPaddingRight() + radius * 2 + Math
                        .max(reachedBarHeight, unreachedBarHeight), MeasureSpec.EXACTLY);
        super.onMeasure(width, height);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // A stroke is centered on the circle's path, so shifting by half the thicker stroke keeps
        // it from being clipped at the top and left.
        float strokeOffset = Math.max(reachedBarHeight, unreachedBarHeight) / 2f;
        canvas.translate(getPaddingLeft() + strokeOffset, getPaddingTop() + strokeOffset);
        // draw unreached bar
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(unreachedColor);
        paint.setStrokeWidth(unreachedBarHeight);
        canvas.drawCircle(radius, radius, radius, paint);
        paint.setColor(reachedColor);
        // draw reached bar
        paint.setStrokeWidth(reachedBarHeight);
        // Float math avoids integer truncation: progress 25 of max 100 sweeps 90 degrees.
        float sweep = getProgress() * 1.0f / getMax() * 360;
        // Angle 0 is the 3 o'clock position, and a positive sweep runs clockwise.
        canvas.drawArc(new RectF(0, 0, radius * 2, radius * 2), 0, sweep, false, paint);

        // The arrow uses the reached color and stroke. The shaft runs from 0.6r to 1.4r, and the
        // two heads run from the top point down to (0.7r, 0.9r) and (1.3r, 0.9r). The math is
        // integer, so r = 10 gives a shaft from 6 to 14.
        canvas.drawLine(radius, radius * 3 / 5, radius, radius * 7 / 5, paint);
        canvas.drawLine(radius, radius * 3 / 5, radius * 7 / 10, radius * 9 / 10, paint);
        canvas.drawLine(radius, radius * 3 / 5, radius * 13 / 10, radius * 9 / 10, paint);

        canvas.restore();
    }
}
