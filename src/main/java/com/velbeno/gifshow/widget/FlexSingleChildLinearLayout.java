/*
 * A LinearLayout that runs its normal measure pass and then re-measures visible children left to
 * right. It adds each child's width and horizontal margins to a running total. It then measures
 * the one flexible child with that total as used width, so that child gets only what remains. A
 * child is flexible when it has no positive minimum width and a negative layout width; a second
 * such child throws IllegalArgumentException. The layout's own measured size stays as
 * super.onMeasure set it.
 */
package com.velbeno.gifshow.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * At most one visible child may have no minWidth and a negative layout width
 * (MATCH_PARENT or WRAP_CONTENT); it is measured last with the remaining space.
 */

public class FlexSingleChildLinearLayout extends LinearLayout {

  public FlexSingleChildLinearLayout(Context context) {
    super(context);
  }

  public FlexSingleChildLinearLayout(
      Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public FlexSingleChildLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    int flexIndex = -1;
    int totalWidth = 0;
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);

      if (child.getVisibility() == GONE) {
        continue;
      }

      boolean hasMinWidth = child.getMinimumWidth() > 0;
      if (!hasMinWidth && child.getLayoutParams().width < 0) {
        if (flexIndex >= 0) {
          throw new IllegalArgumentException("One child WRAP_CONTENT width and no minWidth Only");
        }
        flexIndex = i;
        continue;
      }

      // Each fixed child is offered the width left after earlier ones. For example, a 100 px child
      // with 10 px margins on each side adds 120 to the total passed to the next child.
      measureChildWithMargins(child, widthMeasureSpec, totalWidth, heightMeasureSpec, 0);
      ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
      totalWidth += child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
    }

    if (flexIndex >= 0) {
      // Measured last, so it receives whatever width the fixed children left.
      measureChildWithMargins(getChildAt(flexIndex), widthMeasureSpec, totalWidth, heightMeasureSpec, 0);
    }
  }
}
