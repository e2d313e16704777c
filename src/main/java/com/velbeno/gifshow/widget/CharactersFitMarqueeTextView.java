/*
 * Shows one line of text centered when it is narrower than the view and otherwise scrolls repeated
 * copies of it to the left in a loop. setText measures the text against the layout width, or
 * fixedWidth, and decides whether it overflows. A main-looper timer then calls advanceScroll every
 * 16 ms, which moves scrollOffset and invalidates, and onDraw paints copies spaced by the text
 * width plus gap. The timer runs only while attached: onAttachedToWindow starts it for overflowing
 * text, and onDetachedFromWindow stops it and resets the offset.
 */
package com.velbeno.gifshow.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.velbeno.gifshow.util.ScreenUtils;
import com.velbeno.utility.CountdownTimer;
import com.velbeno.utility.NumberFormatter;
import com.velbeno.utility.ViewUtils;

/**
 * <pre>
 * a marquee text view that scrolls its text when the text is not narrower than the view's width
 * </pre>
 */
public class CharactersFitMarqueeTextView extends AppCompatTextView {

  /**
   * Static, so all instances share one value, and each constructor reassigns it to 20 dp in
   * pixels.
   */
  private static int gap; // padding between scrolling texts


  /**
   * width used when measured with AT_MOST, and when the layout width isn't positive
   */
  private int                     fixedWidth =ScreenUtils.dpToPx(50.f);

  private int                     defaultHeight =ScreenUtils.dpToPx(50.f);

  /**
   * text that this view contains
   */


  private       String  text;


  /**
   * Ticks about once per frame on the main thread; setText and the attach callbacks start and stop
   * it.
   */
  private final CountdownTimer frameTimer = new CountdownTimer(Looper.getMainLooper(), 16, this::advanceScroll);


  /**
   * width of {@link #text}
   */

  private float   textWidth;


  /**
   * layout width, or {@link #fixedWidth} when the layout width isn't positive
   */

  private int     viewWidth;

  /**
   * Y of the text baseline that centers the glyphs vertically; set in onLayout and used by both
   * drawing branches.
   */
  private float baselineY;

  /**
   * True when textWidth is at least viewWidth; it picks the scrolling branch in onDraw and whether
   * the timer may run.
   */
  private boolean overflowing;

  private Rect    textBounds;

  /**
   * move about pixels per-frame
   */
  private float   scrollSpeed;

  /**
   * How far the first copy is shifted left; advanceScroll keeps it between 0 and textWidth + gap.
   */
  private float   scrollOffset;

  public CharactersFitMarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initialize(context);
  }

  public CharactersFitMarqueeTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initialize(context);
  }

  public CharactersFitMarqueeTextView(Context context) {
    super(context);
    initialize(context);
  }

  /**
   * Wraps by one period once the offset passes textWidth + gap. For example, with textWidth 100
   * and gap 40, an offset of 142 becomes 2; the copies repeat every 140 px, so the picture does
   * not jump.
   */
  private void advanceScroll() {
    scrollOffset += scrollSpeed;

    if (scrollOffset > textWidth + gap) {
      scrollOffset -= textWidth + gap;
    }

    invalidate();
  }

  private void initialize(Context context) {
    gap = ViewUtils.dip2px(context.getApplicationContext(), 20);

    DisplayMetrics dm = context.getResources().getDisplayMetrics();

    float speedInPixelsPerSecond = (30f * dm.density);

    // 30 dp per second split into 16 ms ticks: at density 2 that is 60 px/s × 0.016, or 0.96 px
    // per tick.
    scrollSpeed = speedInPixelsPerSecond * 16 / 1000f;

    textBounds = new Rect();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    int widthMode = MeasureSpec.getMode(widthMeasureSpec);
    int widthSize = MeasureSpec.getSize(widthMeasureSpec);
    int heightMode = MeasureSpec.getMode(heightMeasureSpec);
    int heightSize = MeasureSpec.getSize(heightMeasureSpec);
    int measuredHeight = heightSize;
    // Under AT_MOST the width is forced to fixedWidth whatever the text is; other modes keep the
    // size super measured.
    if (widthMode == MeasureSpec.AT_MOST) {
      setMeasuredDimension(fixedWidth, measuredHeight);
    }
  }


  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);

    int heightOffset;
    int height = getHeight();
    // Centers the ascent-to-descent box, where ascent is negative: height 100, ascent -30 and
    // descent 8 give 50 + 11 = 61.
    heightOffset = (int) ((height / 2) - (getPaint().descent() + getPaint().ascent()) / 2);


    baselineY = heightOffset;


  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    if (NumberFormatter.isEmpty(text)) {
      return;
    }

    if (!overflowing) {
      getPaint().getTextBounds(text, 0, text.length(), textBounds);

      // Centers by the measured width and the text's ink bounds, not by viewWidth.
      float x = (getMeasuredWidth() / 2) - textBounds.width() / 2;

      canvas.drawText(text, x, baselineY, getPaint());
    } else {

      float currentX = -scrollOffset;

      // Draws copies one period apart until one would start past the right edge, so the next copy
      // fills in as the previous one scrolls out.
      while (currentX < viewWidth) {
        canvas.drawText(text, currentX, baselineY, getPaint());

        currentX += textWidth + gap;
      }

    }
  }

  public void setText(String text) {
    if (NumberFormatter.isEmpty(text)) {
      return;
    }
    this.text = text;

    textWidth = getPaint().measureText(text);

    // Reads the layout params, so the view must already have them; a non-positive width such as
    // WRAP_CONTENT falls back to fixedWidth.
    viewWidth = getLayoutParams().width > 0 ? getLayoutParams().width : fixedWidth;

    if (textWidth < viewWidth) {
      overflowing = false;
      frameTimer.stop();

    } else {
      overflowing = true;
      // While detached, starting is left to onAttachedToWindow.
      if (isAttachedToWindow()) {
        frameTimer.start();
      }
    }

    setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

    postInvalidate();
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();

    if (overflowing) {
      frameTimer.start();
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();

    frameTimer.stop();

    // Resets the offset so the text starts again from its first position when the view is
    // reattached.
    if (scrollOffset != 0) {
      scrollOffset = 0;
      invalidate();
    }
  }
}
