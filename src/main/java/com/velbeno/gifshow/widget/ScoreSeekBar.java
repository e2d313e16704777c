/*
 * Draws a row of equal cells labelled from startNum upward, and fills them from the left as the
 * user taps or drags. onMeasure splits the width into cells. onDraw builds an offscreen bitmap
 * from a colored cover up to the progress, the labels and a cached cell-shape bitmap. Touches map
 * x to a cell count that updateProgress clamps into progress, and getScore turns that count into a
 * label value.
 */
package com.velbeno.gifshow.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.velbeno.widget.R;

public class ScoreSeekBar extends View {

  private Bitmap resultBitmap;
  private Canvas resultCanvas;
  private int totalWidth;

  private Paint shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

  //分数格子部分
  private int itemWidth;
  private int itemHeight;
  private Bitmap fillBitmap;
  private Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

  private int horizontalSpace;
  private int progress;

  private int fillColor;
  private int coverColor;
  private int startColor;
  private int endColor;

  private int startNum;
  private int maxNums;

  private int textSize;
  private int textColor;

  private boolean useGradient;

  private Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private Paint clearPaint = new Paint();

  public ScoreSeekBar(Context context) {
    this(context, null);
  }

  public ScoreSeekBar(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ScoreSeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Without an AttributeSet the styled fields keep their Java defaults of zero or false. Only
    // one of the gradient pair or coverColor is read, matching what onDraw uses.
    if (attrs != null) {
      TypedArray typedArray = context.obtainStyledAttributes(attrs,
          R.styleable.ScoreSeekBar);
      horizontalSpace = typedArray
          .getDimensionPixelSize(R.styleable.ScoreSeekBar_scoreHorizontalSpace, 2);
      fillColor = typedArray.getColor(R.styleable.ScoreSeekBar_scoreFillColor, Color.GRAY);
      maxNums = typedArray.getInt(R.styleable.ScoreSeekBar_scoreMaxNums, 5);
      startNum = typedArray.getInt(R.styleable.ScoreSeekBar_scoreStartNum, 0);
      useGradient = typedArray.getBoolean(R.styleable.ScoreSeekBar_scoreUseGradient, false);
      textSize = typedArray.getDimensionPixelSize(R.styleable.ScoreSeekBar_scoreTextSize,
          context.getResources().getDimensionPixelSize(R.dimen.text_size_14));
      textColor = typedArray.getColor(R.styleable.ScoreSeekBar_scoreTextColor, Color.WHITE);

      if (useGradient) {
        startColor = typedArray.getColor(R.styleable.ScoreSeekBar_scoreStartColor, Color.YELLOW);
        endColor = typedArray.getColor(R.styleable.ScoreSeekBar_scoreEndColor, Color.YELLOW);
      } else {
        coverColor = typedArray.getColor(R.styleable.ScoreSeekBar_scoreCoverColor, Color.YELLOW);
      }

      typedArray.recycle();
    }
    shapePaint.reset();
    shapePaint.setAntiAlias(true);
    shapePaint.setStyle(Paint.Style.FILL);
    textPaint.setColor(textColor);
    textPaint.setTextSize(textSize);

    fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    fillPaint.setColor(fillColor);
    // DST_ATOP keeps the cover and labels only where the cell bitmap is opaque and shows fillColor
    // where nothing was drawn, so the gaps between cells come out transparent.
    maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
    clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
  }

  /**
   * Values above maxNums become maxNums and negatives become 0, so 7 with five cells stores 5.
   */
  private ScoreSeekBar clampProgress(int progress) {
    if (progress > maxNums) {
      progress = maxNums;
    } else if (progress < 0) {
      progress = 0;
    }
    this.progress = progress;
    return this;
  }

  public int getProgress() {
    return progress;
  }

  /**
   * With labels from 0, three filled cells mean label 2, and an empty bar gives 0 rather than -1.
   * Other startNum values return the raw count.
   */
  public int getScore() {
    if (startNum == 0) {
      return Math.max(0, progress - 1);
    }
    return progress;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // Width 510, gap 2 and five cells give (510-8)/5 = 100 px cells. totalWidth then becomes 508,
    // dropping the truncated pixels.
    itemWidth = (int) ((MeasureSpec.getSize(widthMeasureSpec)
        - horizontalSpace * (maxNums - 1)) * 1f / maxNums);
    itemHeight = MeasureSpec.getSize(heightMeasureSpec);
    totalWidth = itemWidth * maxNums + horizontalSpace * (maxNums - 1);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // Right edge of the last filled cell: progress 3 with 100 px cells and 2 px gaps gives 304,
    // and progress 0 gives -2, floored to 0.
    int dragWidth = Math.max(0,
        (progress * itemWidth + horizontalSpace * (progress - 1)));

    // Cell shapes depend only on size, so they are drawn once and redrawn only after a size change
    // or a recycle.
    if (isBitmapInvalid(fillBitmap, totalWidth, itemHeight)) {
      fillBitmap = Bitmap.createBitmap(totalWidth, itemHeight, Bitmap.Config.ARGB_8888);
      Canvas fillBitmapCanvas = new Canvas(fillBitmap);
      for (int i = 0; i < maxNums; i++) {
        fillBitmapCanvas.drawRect((float) ((itemWidth + horizontalSpace) * i), 0,
            (float) ((itemWidth + horizontalSpace) * i + itemWidth), itemHeight, fillPaint);
      }
    }

    if (isBitmapInvalid(resultBitmap, totalWidth, itemHeight)) {
      resultBitmap = Bitmap.createBitmap(totalWidth, itemHeight, Bitmap.Config.ARGB_8888);
      resultCanvas = new Canvas(resultBitmap);
    }

    // Wipes the last frame so a lowered progress leaves no stale cover.
    resultCanvas.drawPaint(clearPaint);
    resultCanvas.save();
    // The gradient spans totalWidth, not dragWidth, so each cell keeps its color whatever the
    // progress.
    if (useGradient) {
      shapePaint.setShader(
          new LinearGradient(0, 0, totalWidth, 0, startColor, endColor, Shader.TileMode.CLAMP));
    } else {
      shapePaint.setColor(coverColor);
    }
    resultCanvas.clipRect(0, 0, dragWidth, itemHeight);
    resultCanvas.drawRect(0, 0, dragWidth, itemHeight, shapePaint);
    resultCanvas.restore();

    //画上面的字
    drawScoreText(resultCanvas, textPaint);

    //画下面的格子
    resultCanvas.drawBitmap(fillBitmap, 0, 0, maskPaint);
    canvas.drawBitmap(resultBitmap, 0, 0, null);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    switch (event.getAction()) {
      // Claiming an inside press lets MOVE and UP follow. DOWN only records the cell and the
      // change lands on MOVE or UP, so a plain tap still sets progress.
      case MotionEvent.ACTION_DOWN: {
        float x = event.getX();
        float y = event.getY();
        if (isInside(x, y)) {
          touchProgress = indexAt(x);
          return true;
        }
      }
      break;
      case MotionEvent.ACTION_MOVE: {
        float x = event.getX();
        float y = event.getY();
        if (isInside(x, y)) {
          touchProgress = indexAt(x);
          updateProgress(touchProgress);
        }
      }
      break;
      case MotionEvent.ACTION_UP: {
        updateProgress(touchProgress);
      }
      break;
      default:
        break;
    }
    return super.onTouchEvent(event);
  }

  /**
   * Uses totalWidth, so pixels dropped by the truncation in onMeasure count as outside.
   */
  private boolean isInside(float x, float y) {
    int width = totalWidth;
    return x > 0 && x <= width && y > 0 && y <= itemHeight;
  }

  private static boolean isBitmapInvalid(Bitmap bitmap, int width, int height) {
    return bitmap == null || bitmap.isRecycled()
        || bitmap.getWidth() != width || bitmap.getHeight() != height;
  }

  /**
   * With 100 px cells and 2 px gaps, x = 150 gives 150/102 + 1 = 2.47, truncated to 2, so touching
   * the second cell fills two.
   */
  private int indexAt(float x) {
    return (int) ((x / (itemWidth + horizontalSpace)) + 1);
  }

  private int touchProgress;

  private void updateProgress(int progress) {
    if (this.progress != progress) {
      clampProgress(progress);
      redraw(false);
    }
  }


  private void redraw(boolean fromUser) {
    invalidate();
  }

  /**
   * Labels are centered horizontally via measureText. The baseline at (textHeight + itemHeight)/2
   * centers the glyph bounds, so 40 px cells and 14 px text give 27.
   */
  private void drawScoreText(Canvas canvas, Paint paint) {
    Rect bounds = new Rect();
    for (int i = 0; i < maxNums; i++) {
      float startX = (float) ((itemWidth + horizontalSpace) * i);
      float endX = (float) ((itemWidth + horizontalSpace) * i + itemWidth);
      String text = String.valueOf(startNum + i);
      paint.getTextBounds(text, 0, text.length(), bounds);
      int textHeight = bounds.height();
      canvas.drawText(text, startX + (endX - startX - paint.measureText(text)) / 2,
          (textHeight + itemHeight) / 2f, paint);
    }

  }

}
