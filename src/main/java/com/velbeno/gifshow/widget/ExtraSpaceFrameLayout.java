/*
 * A FrameLayout that trims the blank space below the last text line of its first child. onMeasure
 * applies the trim only when that child is a TextView implementing SpaceMarker and the build is
 * pre-Lollipop or flagged by RomUtils; otherwise it measures as a normal FrameLayout. onLayout
 * then stretches a lone SizeAdjustableTextView child to the full measured size, so it is laid out
 * against the shortened height.
 */
package com.velbeno.gifshow.widget;

import android.content.Context;
import android.graphics.Paint.FontMetricsInt;
import android.graphics.Rect;
import android.os.Build;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velbeno.utility.RomUtils;

/**
 * 本 ViewGroup 只处理第一个孩子，且须为实现 SpaceMarker 的 TextView
 * 将子view的额外空间去掉
 */
public class ExtraSpaceFrameLayout extends FrameLayout {
  public ExtraSpaceFrameLayout(@NonNull Context context) {
    super(context);
  }

  public ExtraSpaceFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public ExtraSpaceFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs,
                               int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int childCount = getChildCount();
    if (childCount <= 0) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      return;
    }
    int extraSpace = 0;
    View view = getChildAt(0);
    boolean isTextView = view instanceof TextView;
    boolean isAdjustExtraSpaceBuild = Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP
        || RomUtils.isExtraSpaceDevice() || RomUtils.isExtraSpaceRom();

    // All three conditions must hold; any other child type or build falls back to standard
    // measurement.
    if (!isTextView || !isAdjustExtraSpaceBuild || !(view instanceof SpaceMarker)) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      return;
    }
    // Only child 0 is measured on this path, with the parent's specs passed through unchanged; its
    // measured width and reduced height become this layout's own size.
    view.measure(widthMeasureSpec, heightMeasureSpec);
    int measuredWidth = view.getMeasuredWidth();
    int measuredHeight = view.getMeasuredHeight();
    TextView textView = (TextView) view;
    int lineCount = textView.getLineCount();
    // A text with no lines yet keeps extraSpace at 0, so the child's height is used as is.
    if (lineCount - 1 >= 0) {
      Layout layout = textView.getLayout();
      Rect lineBounds = new Rect();
      int baseline = textView.getLineBounds(lineCount - 1, lineBounds);
      FontMetricsInt fontMetricsInt = layout.getPaint().getFontMetricsInt();
      // Gap between the last line's bottom and the descent below its baseline. For example, bottom
      // 60, baseline 50 and descent 6 remove 4 px from the height.
      extraSpace = lineBounds.bottom - (baseline + fontMetricsInt.descent);
    }
    setMeasuredDimension(measuredWidth, measuredHeight - extraSpace);
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    int childCount = getChildCount();
    if (childCount == 1 && getChildAt(0) instanceof SizeAdjustableTextView) {
      getChildAt(0).layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    } else {
      super.onLayout(changed, left, top, right, bottom);
    }
  }

  /**
   * Marker only; a TextView child must implement it to opt into the trimming in onMeasure.
   */
  interface SpaceMarker {
  }
}
