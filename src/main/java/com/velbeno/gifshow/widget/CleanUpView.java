/*
 * Draws a ring that fills clockwise from 12 o'clock and a check mark traced inside it. Callers set
 * sweepAngle for how much of the background ring the stroke color covers, and drawingPathLength
 * for how much of the check to trace. The static Property objects can shrink the ring through
 * ringInset, fade everything through alpha, and rebuild the check path. onSizeChanged fits the
 * ring into the largest centered square and builds the check, and each setter invalidates so
 * onDraw repaints from the shared fields.
 */
package com.velbeno.gifshow.widget;

import android.animation.Animator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Property;
import android.view.View;

import com.velbeno.utility.ViewUtils;
import com.velbeno.widget.R;

public class CleanUpView extends View {
  /**
   * animate ring(stroke) inset
   */
  private static final Property<CleanUpView, Float> insetProperty = new
    Property<CleanUpView, Float>(Float.class, null) {

    @Override
    public Float get(CleanUpView cleanUpView) {
      return cleanUpView.ringInset;
    }

    @Override
    public void set(CleanUpView cleanUpView, Float object) {
      cleanUpView.ringInset = object;
      cleanUpView.invalidate();
    }
  };

  /**
   * animate alpha value
   */
  private static final Property<CleanUpView, Integer> alphaProperty = new
    Property<CleanUpView, Integer>(Integer.class, null) {

    @Override
    public Integer get(CleanUpView cleanUpView) {
      return cleanUpView.alpha;
    }

    @Override
    public void set(CleanUpView cleanUpView, Integer object) {
      cleanUpView.alpha = object;
      cleanUpView.invalidate();
    }

  };


  /**
   * rebuilds the check path on every set, the value itself is ignored
   */
  private static final Property<CleanUpView, Float> checkProgressProperty = new
    Property<CleanUpView, Float>(Float.class, null) {

    @Override
    public void set(CleanUpView cleanUpView, Float value) {
      // onDraw leaves ringDrawBounds inset by ringInset, so after a draw the rebuilt check follows
      // the shrunken ring.
      cleanUpView.buildCheckPath();
      cleanUpView.invalidate();
    }

    @Override
    public Float get(CleanUpView cleanUpView) {
      return 0f;
    }

  };

  private final Paint              paint            = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final RectF              ringBounds       = new RectF();
  private final RectF              ringDrawBounds   = new RectF();
  private final Path               ringPath         = new Path();
  private final Path               checkPath        = new Path();
  private final PathMeasure        checkPathMeasure = new PathMeasure();
  private       int                strokeColor;
  private       int                backgroundColor;
  private       int                strokeWidth;
  private       int                sweepAngle;
  private       float              ringInset;
  /**
   * Applied after every setColor in onDraw; 255 is opaque.
   */
  private       int                alpha            = 255;
  private       float              checkPathLength;
  /**
   * 0 hides the check; at or above checkPathLength the whole check is drawn.
   */
  private       float              drawingPathLength;
  private       Animator.AnimatorListener animatorListener;

  public CleanUpView(Context context,  AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable
      .CleanUpView);

    strokeColor = a.getColor(R.styleable.CleanUpView_strokeColor, 0xffffff00);
    backgroundColor = a.getColor(R.styleable.CleanUpView_backgroundColor, Color.GRAY);
    strokeWidth = a.getDimensionPixelSize(R.styleable.CleanUpView_strokeWidth, ViewUtils.dip2px(getContext().getApplicationContext(), 1));
    a.recycle();

    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(strokeWidth);
    paint.setColor(strokeColor);

  }

  public CleanUpView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CleanUpView(Context context) {
    this(context, null);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // The background ring is skipped only at a full 360-degree sweep, where the stroke arc covers
    // it completely.
    if (sweepAngle != 360) {
      ringDrawBounds.set(ringBounds);
      ringDrawBounds.inset(ringInset, ringInset);

      paint.setColor(backgroundColor);
      // setAlpha after setColor, because setColor replaces the alpha too; alpha starts fully
      // opaque.
      paint.setAlpha(alpha);
      // A start of -90 puts the beginning of the arc at 12 o'clock.
      canvas.drawArc(ringDrawBounds, -90, 360, false, paint);
    }

    if (sweepAngle != 0) {
      ringDrawBounds.set(ringBounds);
      ringDrawBounds.inset(ringInset, ringInset);

      paint.setColor(strokeColor);
      paint.setAlpha(alpha);
      canvas.drawArc(ringDrawBounds, -90, sweepAngle, false, paint);
    }

    if (drawingPathLength != 0) {
      paint.setColor(strokeColor);
      paint.setAlpha(alpha);

      // For a partial check, getSegment copies the first drawingPathLength of the path into
      // ringPath, used here as scratch. For example, 30 of 80 draws the first 30 px starting from
      // the left tip.
      if (drawingPathLength >= checkPathLength) {
        canvas.drawPath(checkPath, paint);
      } else {
        ringPath.reset();

        checkPathMeasure.getSegment(0, drawingPathLength, ringPath, true);
        canvas.drawPath(ringPath, paint);
      }
    }
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);

    // Largest centered square: a 200×120 view gives a 120 px square from x 40 to 160 and y 0 to
    // 120. It is then inset by half the stroke so the stroke stays inside the view.
    int size = Math.min(w, h);
    int halfSize = size / 2;
    int centerX = w / 2;
    int centerY = h / 2;

    ringBounds.set(
      centerX - halfSize,
      centerY - halfSize,
      centerX + halfSize,
      centerY + halfSize
    );
    ringBounds.inset(strokeWidth / 2f, strokeWidth / 2f);

    ringDrawBounds.set(ringBounds);

    // Built after ringDrawBounds is reset, so this check uses the ring without any inset.
    buildCheckPath();
  }

  /**
   * The check runs from (25%, 45%) down to (40%, 65%) and up to (75%, 40%) of ringDrawBounds. Its
   * measured length is cached so onDraw can choose between drawing it whole or in part.
   */
  private void buildCheckPath() {
    checkPath.reset();
    checkPath.moveTo(
      ringDrawBounds.left + ringDrawBounds.width() * 0.25f,
      ringDrawBounds.top + ringDrawBounds.height() * 0.45f

    );
    checkPath.lineTo(
      ringDrawBounds.left + ringDrawBounds.width() * 0.4f,
      ringDrawBounds.top + ringDrawBounds.height() * 0.65f

    );
    checkPath.lineTo(
      ringDrawBounds.left + ringDrawBounds.width() * 0.75f,
      ringDrawBounds.top + ringDrawBounds.height() * 0.4f

    );

    checkPathMeasure.setPath(checkPath, false);
    checkPathLength = checkPathMeasure.getLength();
  }

  /**
   * Degrees of the stroke arc: 0 draws only the background ring, and 360 only the stroke ring.
   */
  public void setSweepAngle(int value) {
    sweepAngle = value;
    invalidate();
  }

  public void setDrawingPathLength(float value) {
    drawingPathLength = value;
    invalidate();
  }


  public void setAnimatorListener(Animator.AnimatorListener animatorListener) {
    this.animatorListener = animatorListener;
  }

}
