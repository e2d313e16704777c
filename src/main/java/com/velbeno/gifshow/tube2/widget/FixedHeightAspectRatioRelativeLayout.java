/*
 * Forces the layout's height from its measured width and a ratio read from XML or set in code,
 * then lets RelativeLayout place the children within that exact height.
 */
package com.velbeno.gifshow.tube2.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.velbeno.gifshow.tube2.TubeResources;

/**
 * Measures its height as the measured width divided by the aspect ratio.
 */
public class FixedHeightAspectRatioRelativeLayout extends RelativeLayout {

  /**
   * Width divided by height. The XML default of 1 gives a square, while the context-only
   * constructor leaves it at 0 until setAspectRadio is called.
   */
  private float aspectRatio;

  public FixedHeightAspectRatioRelativeLayout(Context context) {
    super(context);
  }

  public FixedHeightAspectRatioRelativeLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    readAttributes(attrs);
  }

  public FixedHeightAspectRatioRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    readAttributes(attrs);
  }

  private void readAttributes(AttributeSet attrs) {
    final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, TubeResources.StyleableRes.FixedHeightAspectRatioRelativeLayout);
    aspectRatio = typedArray.getFloat(TubeResources.StyleableRes.FixedHeightAspectRatioRelativeLayout_fixed_aspectRadio, 1f);
    typedArray.recycle();
  }

  public void setAspectRadio(float aspectRatio) {
    this.aspectRatio = aspectRatio;
    requestLayout();
    invalidate();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    int height = MeasureSpec.getSize(heightMeasureSpec);
    int width = MeasureSpec.getSize(widthMeasureSpec);
    // Example: width 1080 and ratio 1.5 give an exact height of 720, replacing whatever height the
    // parent asked for.
    super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int) (width / aspectRatio), MeasureSpec.EXACTLY));
  }
}
