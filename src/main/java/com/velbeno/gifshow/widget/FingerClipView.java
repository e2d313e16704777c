/*
 * A transparent SurfaceView on top of the window where a finger paints or erases a selection mask.
 * Touch events build a smoothed Path, which drawFrame shows live over a gray overlay, or over a
 * preview image with the mask cut out when in PREVIEW. On ACTION_UP the path is committed into two
 * off-screen bitmaps: maskBitmap, black where painted, and overlayBitmap, gray with the painted
 * areas cleared. drawFrame does nothing until surfaceChanged stores the holder, and
 * surfaceDestroyed clears it under the same lock.
 */
package com.velbeno.gifshow.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class FingerClipView extends SurfaceView implements SurfaceHolder.Callback {
  public enum EditMode {
    PENCIL, ERASER, PREVIEW
  }

  private SurfaceHolder surfaceHolder;

  private Path path;
  private EditMode mode = EditMode.PENCIL;

  public static final int MASK_COLOR = Color.argb(170, 51, 51, 51);

  private Canvas maskCanvas;
  private Canvas overlayCanvas;

  private Bitmap maskBitmap;
  private Bitmap previewBitmap;
  private Bitmap overlayBitmap;

  private Paint strokePaint;
  private Paint pencilMaskPaint;
  private Paint eraserPaint;
  private Paint eraserMaskPaint;
  private Paint previewPaint;

  private float lastX;
  private float lastY;

  private Rect destRect;

  public static final Paint bitmapPaint = new Paint(
      Paint.FILTER_BITMAP_FLAG |
          Paint.DITHER_FLAG |
          Paint.ANTI_ALIAS_FLAG);

  public FingerClipView(Context context) {
    super(context);
    initPaints();
  }

  public FingerClipView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initPaints();
  }

  public FingerClipView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initPaints();
  }

  private void initPaints() {
    strokePaint = new Paint(Paint.DITHER_FLAG);
    strokePaint.setAntiAlias(true);
    strokePaint.setColor(Color.TRANSPARENT);
    strokePaint.setStyle(Paint.Style.STROKE);
    strokePaint.setStrokeJoin(Paint.Join.ROUND);
    strokePaint.setStrokeCap(Paint.Cap.ROUND);
    strokePaint.setStrokeWidth(24.0f);
    // CLEAR makes this stroke punch transparent pixels, which is how pencil strokes open holes in
    // the gray overlay; the other stroke paints copy it and override color or mode.
    strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    strokePaint.setMaskFilter(new BlurMaskFilter(2.0f, BlurMaskFilter.Blur.NORMAL));

    pencilMaskPaint = new Paint(strokePaint);
    pencilMaskPaint.setColor(Color.BLACK);
    pencilMaskPaint.setXfermode(null);

    eraserPaint = new Paint(strokePaint);
    eraserPaint.setColor(MASK_COLOR);
    // SRC writes the gray mask color directly, so erasing restores the overlay where it had been
    // cleared.
    eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));

    // An unchanged copy keeps CLEAR, so erasing removes painted pixels from the mask.
    eraserMaskPaint = new Paint(strokePaint);

    previewPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG | Paint.ANTI_ALIAS_FLAG);
    // DST_OUT removes destination pixels wherever the mask is opaque, cutting painted areas out of
    // the preview image.
    previewPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

    // The surface sits above the window with a transparent format, so areas left transparent show
    // the views beneath.
    setZOrderOnTop(true);

    SurfaceHolder holder = getHolder();
    holder.setFormat(PixelFormat.TRANSPARENT);
    holder.addCallback(this);

    path = new Path();
  }

  private synchronized void drawFrame() {
    if (surfaceHolder == null) {
      return;
    }

    // The canvas stays locked until unlockCanvasAndPost below; synchronized keeps surfaceDestroyed
    // from nulling the holder in between.
    Canvas canvas = surfaceHolder.lockCanvas();

    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
    if (mode == EditMode.PENCIL || mode == EditMode.ERASER) {
      if (overlayBitmap == null) {
        canvas.drawColor(MASK_COLOR);
      } else {
        canvas.drawBitmap(overlayBitmap, null, destRect, bitmapPaint);
      }
    } else if (mode == EditMode.PREVIEW) {
      if (previewBitmap != null) {
        canvas.drawBitmap(previewBitmap, null, destRect, bitmapPaint);
      }
      if (maskBitmap != null) {
        canvas.drawBitmap(maskBitmap, null, destRect, previewPaint);
      }
    }
    // The in-progress stroke is drawn with the same paints used to commit it, so the live frame
    // matches the result; touches in PREVIEW never extend the path.
    if (!path.isEmpty()) {
      if (mode == EditMode.PENCIL) {
        canvas.drawPath(path, strokePaint);
      } else if (mode == EditMode.ERASER) {
        canvas.drawPath(path, eraserPaint);
      }
    }

    surfaceHolder.unlockCanvasAndPost(canvas);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (mode == EditMode.PREVIEW) {
      return super.onTouchEvent(event);
    }

    float x = event.getX();
    float y = event.getY();
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        path.reset();
        path.moveTo(x, y);
        // A tiny back-and-forth segment gives a single tap a visible dot, because a moveTo alone
        // draws nothing.
        path.lineTo(x + 1, y + 1);
        path.lineTo(x - 1, y - 1);
        path.lineTo(x, y);
        lastX = x;
        lastY = y;
        drawFrame();
        break;
      case MotionEvent.ACTION_MOVE:
        float dx = Math.abs(x - lastX);
        float dy = Math.abs(y - lastY);
        // Moves under 4 px on both axes are skipped. Each accepted move curves through the last
        // point to the midpoint; for example, last (10,10) and new (20,30) end the segment at
        // (15,20).
        if (dx >= 4 || dy >= 4) {
          path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
          lastX = x;
          lastY = y;
        }
        drawFrame();
        break;
      case MotionEvent.ACTION_UP:
        path.lineTo(lastX, lastY);
        // Both bitmaps are created at the view's current size on the first committed stroke and
        // reused after that.
        if (maskBitmap == null) {
          maskBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
          maskCanvas = new Canvas(maskBitmap);
          maskCanvas.drawColor(Color.TRANSPARENT);

          overlayBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
          overlayCanvas = new Canvas(overlayBitmap);
          overlayCanvas.drawColor(MASK_COLOR);
        }
        if (mode == EditMode.PENCIL) {
          maskCanvas.drawPath(path, pencilMaskPaint);
          overlayCanvas.drawPath(path, strokePaint);
        } else if (mode == EditMode.ERASER) {
          maskCanvas.drawPath(path, eraserMaskPaint);
          overlayCanvas.drawPath(path, eraserPaint);
        }
        // Cleared after committing, so later frames show the stroke from overlayBitmap rather than
        // the live path.
        path.reset();
        drawFrame();
        break;
    }
    return true;
  }

  @Override
  public void surfaceCreated(SurfaceHolder holder) {
  }

  @Override
  public synchronized void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    surfaceHolder = holder;
    destRect = new Rect(0, 0, width, height);
    drawFrame();
  }

  @Override
  public synchronized void surfaceDestroyed(SurfaceHolder holder) {
    surfaceHolder = null;
  }

  public void setMode(EditMode mode) {
    this.mode = mode;
    drawFrame();
  }

  public EditMode getMode() {
    return mode;
  }

  public Bitmap getMask() {
    if (maskBitmap == null) {
      return null;
    }
    // Returns a copy, so callers cannot change the bitmap this view keeps drawing into; the result
    // is null before any stroke is committed.
    return maskBitmap.copy(maskBitmap.getConfig(), maskBitmap.isMutable());
  }
}
