/*
 * Arranges visible children left to right and wraps to a new row when the next child, with its
 * horizontal margins, would pass the width inside the padding. onMeasure sizes the container by
 * that rule. onLayout applies the same rule again, rebuilds the shared row lists, and then places
 * each row according to the gravity value. Both passes cast every child's params to
 * MarginLayoutParams, which the generateLayoutParams overrides provide.
 */
package com.velbeno.gifshow.tube2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FlowLayout extends ViewGroup {
  private static final int GRAVITY_LEFT = -1;
  private static final int GRAVITY_CENTER = 0;
  private static final int GRAVITY_RIGHT =1;
  /**
   * These lists are cleared and refilled on each onLayout call. Index i of rows, rowHeights and
   * rowWidths describes the same row, and widths and heights include child margins.
   */
  protected List<List<View>> rows = new ArrayList<>();
  protected List<Integer> rowHeights = new ArrayList<>();
  protected List<Integer> rowWidths = new ArrayList<>();
  /**
   * Holds one of the GRAVITY constants; -1 matches GRAVITY_LEFT.
   */
  private int gravity = -1;
  private List<View> currentRow = new ArrayList<>();

  public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public FlowLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public FlowLayout(Context context) {
    this(context, null);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int selfWidth = MeasureSpec.getSize(widthMeasureSpec);
    int widthMode = MeasureSpec.getMode(widthMeasureSpec);
    int selfHeight = MeasureSpec.getSize(heightMeasureSpec);
    int heightMode = MeasureSpec.getMode(heightMeasureSpec);

    int width = 0;
    int height = 0;

    int currentRowWidth = 0;
    int currentRowHeight = 0;
    int childCount = getChildCount();
    for (int i = 0; i < childCount; i++) {
      View childView = getChildAt(i);
      // A GONE child still closes the last row when it is the final child, so the trailing row's
      // size is not lost.
      if (childView.getVisibility() == View.GONE) {
        if (i == childCount - 1) {
          width = Math.max(currentRowWidth, width);
          height += currentRowHeight;
        }
      } else {
        measureChild(childView, widthMeasureSpec, heightMeasureSpec);
        MarginLayoutParams lp = (MarginLayoutParams) childView.getLayoutParams();
        int cellWidth = childView.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
        int cellHeight = childView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        // Example: width 300 with padding 10 on each side leaves 280, so three 100-wide cells wrap
        // at the third, because 200+100 exceeds 280.
        if (currentRowWidth + cellWidth > selfWidth - getPaddingLeft() - getPaddingRight()) {
          width = Math.max(width, currentRowWidth);
          height += currentRowHeight;
          currentRowWidth = cellWidth;
          currentRowHeight = cellHeight;
        } else {
          currentRowWidth += cellWidth;
          currentRowHeight = Math.max(currentRowHeight, cellHeight);
        }
        // The final child's row is never closed by a wrap, so it is added here.
        if (i == childCount - 1) {
          width = Math.max(currentRowWidth, width);
          height += currentRowHeight;
        }
      }
    }

    // Under AT_MOST or UNSPECIFIED the content size plus padding is reported, and the bound is not
    // clamped.
    if (widthMode != MeasureSpec.EXACTLY) {
      width += getPaddingLeft() + getPaddingRight();
    } else {
      width = selfWidth;
    }
    // Unlike the width branch, this uses an explicit EXACTLY check for height.
    if (heightMode == MeasureSpec.EXACTLY) {
      height = selfHeight;
    } else {
      height += getPaddingTop() + getPaddingBottom();
    }
    setMeasuredDimension(width, height);
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    rows.clear();
    rowHeights.clear();
    rowWidths.clear();
    currentRow.clear();
    int currentRowWidth = 0;
    int currentRowHeight = 0;
    int selfWidth = getWidth();
    int childCount = getChildCount();
    for (int i = 0; i < childCount; i++) {
      View childView = getChildAt(i);
      if (childView.getVisibility() == View.GONE) {
        continue;
      }
      MarginLayoutParams lp = (MarginLayoutParams) childView.getLayoutParams();
      int childWidth = childView.getMeasuredWidth();
      int childHeight = childView.getMeasuredHeight();
      // A child wider than the row gets its own row; if it is the first child, an empty
      // zero-height row is recorded before it.
      if (currentRowWidth + childWidth + lp.leftMargin + lp.rightMargin > selfWidth - getPaddingLeft() - getPaddingRight()) {
        rowHeights.add(currentRowHeight);
        rowWidths.add(currentRowWidth);
        rows.add(currentRow);
        currentRowWidth = 0;
        currentRowHeight = childHeight + lp.topMargin + lp.bottomMargin;
        currentRow = new ArrayList<>();
      }

      currentRowWidth += childWidth + lp.leftMargin + lp.rightMargin;
      currentRowHeight = Math.max(currentRowHeight, childHeight + lp.topMargin + lp.bottomMargin);
      currentRow.add(childView);
    }

    // The row still open after the loop is flushed, so rows always holds at least one entry, even
    // with no children.
    rowHeights.add(currentRowHeight);
    rowWidths.add(currentRowWidth);
    rows.add(currentRow);
    int left = getPaddingLeft();
    int top = getPaddingTop();
    int measuredRowCount = rows.size();

    for (int i = 0; i < measuredRowCount; i++) {
      currentRow = rows.get(i);
      currentRowHeight = rowHeights.get(i);
      currentRowWidth = rowWidths.get(i);
      // An unmatched value leaves left unchanged, so that row continues from the previous row's
      // end.
      switch (gravity) {
        case GRAVITY_LEFT:
          left = getPaddingLeft();
        break;
        case GRAVITY_CENTER:
          // Example: width 300 and a row 200 wide with padding 10 give left = 50 + 10 = 60.
          left = (selfWidth - currentRowWidth) / 2 + getPaddingLeft();
        break;
        case GRAVITY_RIGHT:
          left = selfWidth - (currentRowWidth + getPaddingLeft()) - getPaddingRight();
          // Reversing only changes placement order; because left is computed from the row width,
          // the children still fill the row's span.
          Collections.reverse(currentRow);
        break;
        default:
      }

      for (int j = 0; j < currentRow.size(); j++) {
        View childView = currentRow.get(j);
        if (childView.getVisibility() == View.GONE) {
          continue;
        }
        MarginLayoutParams lp = (MarginLayoutParams) childView.getLayoutParams();
        int lc = left + lp.leftMargin;
        int tc = top + lp.topMargin;
        int rc = lc + childView.getMeasuredWidth();
        int bc = tc + childView.getMeasuredHeight();
        childView.layout(lc, tc, rc, bc);
        // This advances past the full margined cell, which keeps the step equal to the width that
        // was summed into rowWidths.
        left += childView.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
      }

      top += currentRowHeight;
    }
  }

  @Override
  public LayoutParams generateLayoutParams(AttributeSet attrs) {
    return new MarginLayoutParams(getContext(), attrs);
  }

  @Override
  protected LayoutParams generateDefaultLayoutParams() {
    return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
  }

  @Override
  protected LayoutParams generateLayoutParams(LayoutParams p) {
    return new MarginLayoutParams(p);
  }
}
