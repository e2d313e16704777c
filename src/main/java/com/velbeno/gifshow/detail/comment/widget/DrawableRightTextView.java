/*
 * Shifts the right-hand compound drawable of a text view down by 1dp, once per view, the first
 * time the view's size changes while that drawable exists.
 */
package com.velbeno.gifshow.detail.comment.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.velbeno.utility.ViewUtils;

public class DrawableRightTextView extends AppCompatTextView {
  /**
   * Set only after a drawable was shifted, so later size changes do not shift it again.
   */
  private boolean boundsAdjusted;

  public DrawableRightTextView(Context context) {
    super(context);
  }

  public DrawableRightTextView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public DrawableRightTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    if (boundsAdjusted) {
      return;
    }

    // Index 2 of getCompoundDrawables is the right drawable. With no right drawable the flag stays
    // false, so the next size change tries again.
    Drawable drawable = getCompoundDrawables()[2];
    if (drawable != null) {
      Rect rect = drawable.getBounds();
      int y = ViewUtils.dp2px(getContext(), 1f);
      // Top and bottom both move by the same amount, so the drawable keeps its height. For
      // example, with 1dp as 3px, bounds 0,0,24,24 become 0,3,24,27.
      drawable.setBounds(rect.left, rect.top + y, rect.right, rect.bottom + y);

      boundsAdjusted = true;
    }
  }
}
