/*
 * A TextView that draws a looping shimmer over its text. A band 70% of the content width slides
 * right about half a dp per frame, colored by a horizontal orange gradient with alpha 25 at the
 * edges and 191 in the middle. onSizeChanged sizes two off-screen bitmaps to the view and starts
 * the loop. Each onDraw paints a white rounded rectangle into shimmerBitmap and the gradient band
 * into maskBitmap, composites them with SRC_IN inside a saved layer, and schedules the next frame
 * 17 ms later.
 */
package com.velbeno.gifshow.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import androidx.core.graphics.ColorUtils;
import com.velbeno.utility.ViewUtils;

@SuppressLint("AppCompatCustomView")
public class FollowLiveTagView extends TextView {

  private Bitmap shimmerBitmap;
  private Canvas shimmerCanvas;

  private Bitmap maskBitmap;
  private Canvas maskCanvas;

  /**
   * -9999 marks a band that has not started; onDraw then places it just left of the content.
   */
  private float shimmerX = -9999f;
  private Paint shimmerPaint = new Paint();
  private Path shimmerPath = new Path();
  private RectF shimmerRect = new RectF();
  private PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);

  private int viewWidth;
  private int viewHeight;
  /**
   * -1 until the first size change; onDraw skips the shimmer while the width is negative.
   */
  private int shimmerWidth = -1;

  private int[] gradientColors;
  private float[] gradientPositions;

  private double stepSize;
  private boolean animating;
  private boolean drawing;
  /**
   * Set when a redraw has been requested and cleared at the start of onDraw, so onSizeChanged does
   * not post a second request.
   */
  private boolean invalidatePending;

  public FollowLiveTagView(Context context) {
    super(context);
    initView();
  }

  public FollowLiveTagView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  public FollowLiveTagView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView();
  }

  private void initView() {
    stepSize = ViewUtils.dpToPx(
            getContext(),
            0.5f);

    gradientColors = new int[]{
            ColorUtils.setAlphaComponent(
                    getResources().getColor(
                            com.velbeno.widget.R.color.p_color_orange),
                    25),
            ColorUtils.setAlphaComponent(
                    getResources().getColor(
                            com.velbeno.widget.R.color.p_color_orange),
                    191),
            ColorUtils.setAlphaComponent(
                    getResources().getColor(
                            com.velbeno.widget.R.color.p_color_orange),
                    25)};
    gradientPositions = new float[]{0.0f, 0.5f, 1.0f};
    shimmerPaint.setShader(null);
    shimmerPaint.setAntiAlias(true);
    shimmerPaint.setDither(true);
    shimmerPaint.setColor(Color.BLACK);
    shimmerPaint.setStyle(Paint.Style.FILL);
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
      setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    viewWidth = w;
    viewHeight = h;
    // For example, width 200 with 10 px padding on each side gives a band of (200 - 20) * 0.7 =
    // 126 px.
    shimmerWidth = (int) ((viewWidth - getPaddingLeft() - getPaddingRight()) * 0.7f);
    // Bitmaps are reallocated only when the size actually changes, and they cover the full view
    // bounds including padding.
    if (w != oldw || h != oldh) {
      shimmerBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
      shimmerCanvas = new Canvas(shimmerBitmap);
      maskBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
      maskCanvas = new Canvas(maskBitmap);
    }

    // Starts frames once a width is known, only if not already animating and a frame is not already pending or being drawn.
    if (shimmerWidth > 0 && !animating) {
      animating = true;
      if (!drawing && !invalidatePending) {
        invalidatePending = true;
        postInvalidate();
      }
    }
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    invalidatePending = false;
    if (shimmerWidth < 0 || !animating) {
      return;
    }
    drawing = true;

    // After passing the right edge the band restarts with its right end at the left padding. For
    // example, padding 10 and width 126 put it at -116 before the step is added.
    if (shimmerX > viewWidth || shimmerX == -9999f) {
      shimmerX = getPaddingLeft() - shimmerWidth;
    }
    shimmerX += stepSize;

    shimmerPath.reset();
    // A rectangle spanning the padded content height from shimmerX to shimmerX + shimmerWidth.
    shimmerPath.moveTo(shimmerX, viewHeight - getPaddingBottom());
    shimmerPath.lineTo(shimmerX + shimmerWidth, viewHeight - getPaddingBottom());
    shimmerPath.lineTo(shimmerX + shimmerWidth, getPaddingTop());
    shimmerPath.lineTo(shimmerX, getPaddingTop());
    shimmerPath.close();

    shimmerRect.setEmpty();
    shimmerRect.set(0, 0, viewWidth, viewHeight);

    shimmerPaint.setShader(null);
    shimmerPaint.setColor(Color.WHITE);
    // Both bitmaps are cleared every frame so earlier band positions do not build up; the white
    // rectangle with 4 dp corners is the shape the gradient is clipped to.
    shimmerCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
    shimmerCanvas.drawRoundRect(
            shimmerRect,
            ViewUtils.dpToPx(getContext(), 4.0f),
            ViewUtils.dpToPx(getContext(), 4.0f),
            shimmerPaint);

    // The gradient is rebuilt at the band's current x each frame, so its faint-bright-faint
    // profile moves with the band.
    shimmerPaint.setShader(new LinearGradient(
            shimmerX, 0, shimmerX + shimmerWidth, 0, gradientColors, gradientPositions, Shader.TileMode.CLAMP));
    maskCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
    maskCanvas.drawPath(shimmerPath, shimmerPaint);

    int saveFlags = Canvas.ALL_SAVE_FLAG;
    // Inside the separate layer, SRC_IN keeps the gradient pixels only where the white rectangle
    // is opaque, and restoreToCount then merges the result onto the text.
    int sc = canvas.saveLayer(0, 0, viewWidth, viewHeight, null, saveFlags);
    canvas.drawBitmap(shimmerBitmap, 0, 0, shimmerPaint);
    shimmerPaint.setXfermode(xfermode);
    canvas.drawBitmap(maskBitmap, 0, 0, shimmerPaint);
    shimmerPaint.setXfermode(null);
    canvas.restoreToCount(sc);

    // animating stays true once set, so each frame schedules the next one and the shimmer runs
    // continuously.
    if (animating) {
      invalidatePending = true;
      postInvalidateDelayed(17);
    }
  }
}
