/*
 * Vertical index strip: each entry of letters gets a row, and the selected row gets a circle
 * behind it and a highlight color. CJK entries with a mapped icon draw a bitmap instead of text.
 * Touches turn y into a clamped row index and report changes through OnCurrentLetterListener,
 * while setCurrentLetter moves the highlight without notifying. The first draw shrinks rows to fit
 * and centers them, and the touch mapping divides by that same topOffset and itemHeight.
 */
package com.velbeno.gifshow.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.velbeno.gifshow.util.drawable.DrawableResIds;
import com.velbeno.gifshow.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 侧边点击选中滑动自定义view
 */

public class SideBar extends View {

  private int letterColor;
  private int selectedColor;
  private int selectedBackgroundColor;
  private int letterSize;

  private Paint textPaint;

  private int selectedIndex;

  private int itemHeight;

  private int topOffset = 0;

  private Paint circlePaint;

  private float backgroundRadius;
  private OnCurrentLetterListener listener;
  private List<String> letters;

  private boolean upperCase = true;

  /**
   * Decoded icons keyed by drawable resource id, so each id is decoded once.
   */
  private Map<Integer, Bitmap> bitmapCache;
  private Map<String, DrawableResIds> iconMap;

  /**
   * Stays set until the first draw with letters fits itemHeight and topOffset to the view.
   */
  private boolean needsLayout = true;

  public SideBar(Context context) {
    this(context, null);
  }

  public SideBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    // The list starts empty, which makes onDraw draw nothing and onTouchEvent ignore touches.
    if (letters == null) {
      letters = Collections.emptyList();
    }
    selectedIndex = -1;
    final TypedArray a =
        context.obtainStyledAttributes(attrs, R.styleable.SideBar);
    upperCase = a.getBoolean(R.styleable.SideBar_letterUpper, true);
    itemHeight = a.getDimensionPixelSize(R.styleable.SideBar_letterItemHeigh,
        getResources().getDimensionPixelSize(R.dimen.side_bar_item_height));
    letterSize = a.getDimensionPixelSize(R.styleable.SideBar_letterSize,
        getResources().getDimensionPixelSize(R.dimen.side_bar_text_size));
    letterColor = a.getColor(R.styleable.SideBar_letterColor, Color.GRAY);
    selectedColor = a.getColor(R.styleable.SideBar_letterSelectedColor, Color.WHITE);
    selectedBackgroundColor = a.getColor(R.styleable.SideBar_letterSelectedBackgroundColor,
        getResources().getColor(R.color.im_search_selected_color));
    a.recycle();

    textPaint = new Paint();
    textPaint.setAntiAlias(true);
    textPaint.setTextSize(letterSize);

    circlePaint = new Paint();
    circlePaint.setColor(selectedBackgroundColor);
    circlePaint.setAntiAlias(true);
    backgroundRadius = getResources().getDimensionPixelSize(R.dimen.side_bar_background_radius);

    bitmapCache = new HashMap<>();
    iconMap = new HashMap<>();

  }

  public void setOnCurrentLetterListener(OnCurrentLetterListener listener) {
    this.listener = listener;
  }

  public void setCurrentLetter(String currentLetter) {
    // A letter not in the list gives -1, which clears the highlight. The listener is not called.
    int letterIndex = letters.indexOf(currentLetter);
    if (selectedIndex != letterIndex) {
      selectedIndex = letterIndex;
      invalidate();
    }
  }

  public interface OnCurrentLetterListener {
    void onTouchReleased();

    void onLetterSelected(String letter, float y);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
    final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
    int width = 0;
    int height = 0;

    // AT_MOST sizes to the first letter's width, and to one itemHeight per row plus padding.
    // UNSPECIFIED leaves 0.
    if (widthMode == MeasureSpec.EXACTLY) {
      width = MeasureSpec.getSize(widthMeasureSpec);
    } else if (widthMode == MeasureSpec.AT_MOST) {
      width = (int) (getPaddingLeft() + getPaddingRight() + (letters.size() > 0 ? textPaint
          .measureText(letters.get(0)) : 0f));
    }

    if (heightMode == MeasureSpec.EXACTLY) {
      height = MeasureSpec.getSize(heightMeasureSpec);
    } else if (heightMode == MeasureSpec.AT_MOST) {
      height = letters.size() * itemHeight + getPaddingBottom() + getPaddingTop();

    }
    setMeasuredDimension(width, height);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    if (letters.size() == 0) {
      return;
    }
    int size = letters.size();
    // Rows shrink only if they would not fit. 500 px, no padding, 26 letters and 40 px rows give
    // 500/26 = 19, so 19 px rows use 494 px and topOffset centers them at 3.
    if (needsLayout) {
      int hasTakenHeight = getHeight() - getPaddingBottom() - getPaddingTop();
      int itemDifferHeight = hasTakenHeight / size;
      if (itemHeight > itemDifferHeight) {
        itemHeight = itemHeight > itemDifferHeight ? itemDifferHeight : itemHeight;
      }
      needsLayout = false;
      topOffset = getPaddingTop() +
          (hasTakenHeight - itemHeight * size) / 2;
    }

    textPaint.setTextSize(letterSize);

    Paint.FontMetricsInt metricInt = textPaint.getFontMetricsInt();

    for (int i = 0; i < size; i++) {
      int top = i * itemHeight;
      String letter = letters.get(i);
      if (i == selectedIndex) {
        // The selection circle is centered in the row and drawn before the text, so the text stays
        // on top.
        textPaint.setColor(selectedColor);
        canvas.drawCircle(getWidth() / 2, topOffset + top + itemHeight / 2, backgroundRadius,
            circlePaint);
        metricInt = textPaint.getFontMetricsInt();
        if (containsChinese(letter) && iconMap.get(letter) != null) {
          drawIcon(canvas, top, letter, true);
        } else {
          int x = getWidth() / 2 - (int) textPaint.measureText(letters.get(i)) / 2;
          // FontMetrics top is negative, so this centers the span between font top and bottom. A
          // 40 px row with top -30 and bottom 8 puts the baseline at (40-8+30)/2 = 31.
          int y = topOffset + top + (itemHeight - metricInt.bottom - metricInt.top) / 2;
          canvas.drawText(upperCase ? letters.get(i).toUpperCase() : letters.get(i).toLowerCase(), x, y,
              textPaint);
        }
      } else {
        textPaint.setColor(letterColor);
        if (containsChinese(letter) && iconMap.get(letter) != null) {
          drawIcon(canvas, top, letter, false);
        } else {
          int x = getWidth() / 2 - (int) textPaint.measureText(letters.get(i)) / 2;
          int y = topOffset + top + (itemHeight - metricInt.bottom - metricInt.top) / 2;
          canvas.drawText(upperCase ? letters.get(i).toUpperCase() : letters.get(i).toLowerCase(), x, y,
              textPaint);
        }
      }
    }
  }

  private void drawIcon(Canvas canvas, int top, String letter, boolean isSelected) {
    DrawableResIds drawableResIds = iconMap.get(letter);
    if (drawableResIds == null) {
      return;
    }
    // The selected state uses the getErrorRes drawable and the normal state the getPlaceholderRes
    // one.
    int iconId = isSelected ? drawableResIds.getErrorRes() : drawableResIds.getPlaceholderRes();
    Bitmap icon = bitmapCache.get(iconId);
    if (icon == null) {
      icon = BitmapFactory.decodeResource(getResources(), iconId);
      bitmapCache.put(iconId, icon);
    }
    canvas.drawBitmap(icon, (getWidth() - icon.getWidth()) / 2,
        topOffset + top + (itemHeight - icon.getHeight()) / 2, textPaint);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (letters == null || letters.isEmpty()) {
      return false;
    }
    float y = event.getY();
    // The cast truncates toward zero, so a touch slightly above the first row still yields 0. The
    // clamp below pins the result to 0..size-1, so a drag past either end keeps the first or last
    // letter.
    int tapIndex = (int) ((y - topOffset) / itemHeight);
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
      case MotionEvent.ACTION_MOVE: {
        tapIndex = tapIndex >= letters.size() ? letters.size() - 1 : tapIndex >= 0 ? tapIndex : 0;
        // The listener hears only about changes, not every move within the same row.
        if (selectedIndex != tapIndex) {
          selectedIndex = tapIndex;
          invalidate();
          if (listener != null) {
            listener.onLetterSelected(letters.get(tapIndex), y);
          }
        }
        break;
      }
      case MotionEvent.ACTION_CANCEL:
      // Release and cancel always notify, and the highlight stays where it was.
      case MotionEvent.ACTION_UP: {
        if (listener != null) {
          listener.onTouchReleased();
        }
        break;
      }
      default:
        break;
    }
    // A non-empty bar consumes every event, so the whole gesture is delivered here.
    return true;
  }

  /**
   * True when any character lies in the U+4E00 to U+9FA5 CJK ideograph range, checked one
   * character at a time.
   */
  private static boolean containsChinese(String letter) {
    String reg = "[\\u4E00-\\u9FA5]+";
    int length = letter.length();
    for (int i = 0; i < length; ++i) {
      String s = Character.toString(letter.charAt(i));
      if (s.matches(reg)) {
        return true;
      }
    }
    return false;
  }
}
