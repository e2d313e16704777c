/*
 * Frame layout that pads itself by the shadow's reach and paints a shadow behind its children as a
 * bitmap background. Attributes are read once at construction to set the padding. The bitmap is
 * rebuilt in onSizeChanged, or in onLayout after setShadowColor flags a pending update. The zero
 * minimum sizes keep that bitmap from setting a floor on measurement.
 */
package com.velbeno.gifshow.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;

import com.velbeno.widget.R;

public class ShadowLayout extends FrameLayout {

  private float shadowRadius;
  private float cornerRadius;
  private float shadowDx;
  private float shadowDy;
  private int shadowColor;

  /**
   * When false, a size change rebuilds only if no background exists yet or an update is pending.
   */
  private boolean invalidateOnSizeChanged = true;
  private boolean needsShadowUpdate = false;

  public ShadowLayout(Context context) {
    super(context);
    initShadow(context, null);
  }

  public ShadowLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    initShadow(context, attrs);
  }

  public ShadowLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initShadow(context, attrs);
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);

    // Zero sizes are skipped because a bitmap cannot be created with them. Clearing the flag here
    // stops onLayout from building the same bitmap again.
    if (w > 0 && h > 0 && (getBackground() == null || invalidateOnSizeChanged
        || needsShadowUpdate)) {
      needsShadowUpdate = false;
      updateShadowBackground(w, h);
    }
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);

    if (needsShadowUpdate) {
      needsShadowUpdate = false;
      int width = right - left;
      int height = bottom - top;
      updateShadowBackground(width, height);
    }
  }

  public void setInvalidateShadowOnSizeChanged(boolean invalidateShadowOnSizeChanged) {
    this.invalidateOnSizeChanged = invalidateShadowOnSizeChanged;
  }

  public final void setShadowColor(@ColorInt int color) {
    shadowColor = color;
    needsShadowUpdate = true;
    // requestLayout makes onLayout run and rebuild even when the size does not change, which
    // onSizeChanged alone would miss.
    requestLayout();
    invalidate();
  }

  private void initShadow(Context context, AttributeSet attrs) {
    readAttributes(context, attrs);

    // Each side gets the blur radius plus the absolute offset, so radius 10 and dy -4 give 10 px
    // horizontally and 14 px vertically. This matches the inset of the rounded rect in
    // createShadowBitmap, so that rect lines up with the children's area.
    int xPadding = (int) (this.shadowRadius + Math.abs(this.shadowDx));
    int yPadding = (int) (this.shadowRadius + Math.abs(this.shadowDy));

    setPadding(xPadding, yPadding, xPadding, yPadding);
  }

  private void updateShadowBackground(int width, int height) {
    Bitmap bm = createShadowBitmap(width, height, cornerRadius, shadowRadius, shadowDx, shadowDy,
        shadowColor, Color.TRANSPARENT);
    BitmapDrawable bg = new BitmapDrawable(getResources(), bm);
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
      setBackgroundDrawable(bg);
    } else {
      setBackground(bg);
    }
  }

  private void readAttributes(Context context, AttributeSet attrs) {
    TypedArray a = obtainAttributes(context, attrs,
        R.styleable.ShadowLayout);
    if (a == null) {
      return;
    }

    try {
      this.cornerRadius = a.getDimension(R.styleable.ShadowLayout_sl_cornerRadius,
          getResources().getDimension(R.dimen.default_corner_radius));
      this.shadowRadius = a.getDimension(R.styleable.ShadowLayout_sl_shadowRadius,
          getResources().getDimension(R.dimen.default_shadow_radius));
      this.shadowDx = a.getDimension(R.styleable.ShadowLayout_sl_dx, 0.0f);
      this.shadowDy = a.getDimension(R.styleable.ShadowLayout_sl_dy, 0.0f);
      this.shadowColor = a.getColor(R.styleable.ShadowLayout_sl_shadowColor,
          getResources().getColor(R.color.default_shadow_color));
    } finally {
      a.recycle();
    }
  }

  private static TypedArray obtainAttributes(Context context, AttributeSet attrs, int[] attr) {
    return context.obtainStyledAttributes(attrs, attr, 0, 0);
  }

  private Bitmap createShadowBitmap(int shadowWidth, int shadowHeight, float cornerRadius,
                                    float shadowRadius, float dx, float dy, int shadowColor,
                                    int fillColor) {
    // ARGB_8888 keeps the shadow color's RGB when drawn as a background.
    Bitmap output = Bitmap.createBitmap(shadowWidth, shadowHeight, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(output);

    RectF shadowRect = new RectF(
        shadowRadius,
        shadowRadius,
        shadowWidth - shadowRadius,
        shadowHeight - shadowRadius);

    // Both signs shrink the rect by |dy| on top and bottom, and below by |dx| on left and right.
    // The shadow layer then shifts by the signed offset and still fits in the bitmap: 300 px tall,
    // radius 10 and dy 4 give a rect from 14 to 286.
    if (dy > 0) {
      shadowRect.top += dy;
      shadowRect.bottom -= dy;
    } else if (dy < 0) {
      shadowRect.top += Math.abs(dy);
      shadowRect.bottom -= Math.abs(dy);
    }

    if (dx > 0) {
      shadowRect.left += dx;
      shadowRect.right -= dx;
    } else if (dx < 0) {
      shadowRect.left += Math.abs(dx);
      shadowRect.right -= Math.abs(dx);
    }

    Paint shadowPaint = new Paint();
    shadowPaint.setAntiAlias(true);
    shadowPaint.setColor(fillColor);
    shadowPaint.setStyle(Paint.Style.FILL);

    // The shadow layer is left out in the layout editor preview.
    if (!isInEditMode()) {
      shadowPaint.setShadowLayer(shadowRadius, dx, dy, shadowColor);
    }

    canvas.drawRoundRect(shadowRect, cornerRadius, cornerRadius, shadowPaint);
    return output;
  }

  /**
   * The default minimum takes the background bitmap's size into account, so the last shadow bitmap
   * could hold measurement at its old size.
   */
  @Override
  protected int getSuggestedMinimumHeight() {
    return 0;
  }

  @Override
  protected int getSuggestedMinimumWidth() {
    return 0;
  }

}
