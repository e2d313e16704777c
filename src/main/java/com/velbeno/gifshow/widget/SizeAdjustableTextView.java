/*
 * Keeps a text view's text size fitted by handing each size change and layout pass, after the
 * platform has handled it, to one AutoSizeTextHelper built from the view's own attributes. The
 * helper is made once per view and is never replaced.
 */
package com.velbeno.gifshow.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView whose SizeAdjustableTextView attributes (textSizeAdjustable, textSizeAdjustWithHeight,
 * minTextSize) are applied by an AutoSizeTextHelper on every size change and layout.
 */
public class SizeAdjustableTextView extends AppCompatTextView {
  private final AutoSizeTextHelper autoSizeTextHelper;

  public SizeAdjustableTextView(Context context) {
    this(context, null);
  }

  public SizeAdjustableTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Made after super returns and given the same attribute set, so the helper reads the size
    // settings written for this view.
    autoSizeTextHelper = new AutoSizeTextHelper(this, context, attrs);
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // The helper runs after the platform's own handling and gets the same old and new sizes.
    autoSizeTextHelper.onSizeChanged(w, h, oldw, oldh);
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    autoSizeTextHelper.onLayout(changed, left, top, right, bottom);
  }
}
