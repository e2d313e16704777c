/*
 * Draws a thin ring plus a filled pie wedge inside it, whose sweep is percent of a full turn.
 * onLayout derives the stroke width and both rectangles from the view width and padding, and
 * onDraw uses them once they exist. The setters change state and invalidate.
 */
package com.velbeno.gifshow.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.kuaishou.gifshow.widget.R;

/**
 * 扇形进度条
 */
public class SectorProgressView extends View {
  private int color;
  private float percent;

  private Paint paint;
  private RectF outerRect;
  private RectF innerRect;

  private float startAngle;

  private float strokeWidth;

  public SectorProgressView(Context context) {
    this(context, null);
  }

  public SectorProgressView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SectorProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
        R.styleable.SectorProgressView, defStyleAttr, 0);
    color = a.getColor(R.styleable.SectorProgressView_spv_color, 0x00FFFFFF);
    percent = a.getFloat(R.styleable.SectorProgressView_spv_percent, 0);
    startAngle = a.getFloat(R.styleable.SectorProgressView_spv_startAngle, 0);
    // Canvas angle 0 points to three o'clock, so adding 270 makes an attribute of 0 start the
    // wedge at twelve o'clock. setStartAngle applies the same offset.
    startAngle += 270;
    a.recycle();
    paint = new Paint();
    paint.setColor(color);
    paint.setAntiAlias(true);
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    int width = right - left;

    if (width <= 0) {
      strokeWidth = 0;
    } else {
      // Stroke is 5% of the content width. The ring is inset by one stroke and the wedge by 2.5,
      // so 200 px wide with no padding gives a ring spanning 5 to 15 px from the edge and a wedge
      // starting at 25, a 10 px gap.
      strokeWidth = (width - (getPaddingLeft() + getPaddingRight())) * 0.05f;
    }
    float horizontalPadding = getPaddingLeft() + getPaddingRight();
    float verticalPadding = getPaddingBottom() + getPaddingTop();
    outerRect = new RectF(getPaddingLeft() + strokeWidth * 2.5f,
        getPaddingTop() + strokeWidth * 2.5f,
        getPaddingLeft() + (getWidth() - horizontalPadding) - strokeWidth * 2.5f,
        getPaddingTop() + (getHeight() - verticalPadding) - strokeWidth * 2.5f);

    innerRect = new RectF(getPaddingLeft() + strokeWidth,
        getPaddingTop() + strokeWidth,
        getPaddingLeft() + (getWidth() - horizontalPadding) - strokeWidth,
        getPaddingTop() + (getHeight() - verticalPadding) - strokeWidth);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    Paint p = paint;
    p.setAntiAlias(true);
    p.setStyle(Paint.Style.STROKE);
    p.setStrokeWidth(strokeWidth);
    // The rects exist only after the first layout.
    if (outerRect != null && innerRect != null) {
      canvas.drawArc(innerRect, 0, 360, false, p); // 圆环
      p.reset(); // 重置绘图对象，防止上面的样式影响到下面的绘制
      p.setColor(color);
      p.setAntiAlias(true);
      // percent is on a 0..100 scale, so 25 sweeps 90 degrees. useCenter true closes the arc into
      // a wedge, and the reset above makes it a fill rather than a stroke.
      canvas.drawArc(outerRect, startAngle, percent * 3.6f, true, p);
    }
  }

  public int getColor() {
    return color;
  }

  public void setColor(int color) {
    this.color = color;
    paint.setColor(color);
    invalidate();
  }

  public float getStartAngle() {
    return startAngle;
  }

  public void setStartAngle(float startAngle) {
    this.startAngle = startAngle + 270;
    invalidate();
  }

  public float getPercent() {
    return percent;
  }

  public void setPercent(float percent) {
    this.percent = percent;
    invalidate();
  }
}
