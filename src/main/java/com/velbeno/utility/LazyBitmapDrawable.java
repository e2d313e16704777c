/*
 * Draws one bitmap scaled into the drawable's bounds, taking it from the subclass's getBitmap on
 * first measure or draw and keeping it afterwards. Alpha and colour filter both change the one
 * shared Paint and trigger a redraw.
 */
package com.velbeno.utility;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/** A drawable whose bitmap is fetched from getBitmap only when it is first measured or drawn. */
public abstract class LazyBitmapDrawable extends Drawable {
  private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
  private Bitmap bitmap;

  public abstract Bitmap getBitmap();

  private Bitmap bitmap() {
    // Only a non-null bitmap sticks: while getBitmap returns null, every later measure or draw
    // asks again.
    if (bitmap == null) {
      bitmap = getBitmap();
    }
    return bitmap;
  }

  @Override
  public void draw(Canvas canvas) {
    Bitmap b = bitmap();
    if (b != null) {
      canvas.drawBitmap(b, null, getBounds(), paint);
    }
  }

  @Override
  public int getIntrinsicWidth() {
    Bitmap b = bitmap();
    // -1 reports no intrinsic size, so the drawable simply fills whatever bounds it is given.
    return b == null ? -1 : b.getWidth();
  }

  @Override
  public int getIntrinsicHeight() {
    Bitmap b = bitmap();
    return b == null ? -1 : b.getHeight();
  }

  @Override
  public void setAlpha(int alpha) {
    paint.setAlpha(alpha);
    invalidateSelf();
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    paint.setColorFilter(colorFilter);
    invalidateSelf();
  }

  @Override
  public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }
}
