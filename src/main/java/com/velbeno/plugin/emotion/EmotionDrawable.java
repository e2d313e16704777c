/*
 * Draws one bitmap stretched to the drawable's bounds; the bitmap is set on the main thread and
 * replaced only when its content changes.
 */
package com.velbeno.plugin.emotion;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velbeno.utility.SystemUtil;

public final class EmotionDrawable extends Drawable {
  private Bitmap bitmap;

  private Paint paint = new Paint(3);

  public EmotionDrawable() {}

  @Override
  public final void draw(@NonNull Canvas canvas) {
    // Nothing is drawn until setBitmap supplies a bitmap.
    if (this.bitmap == null) {
      return;
    }

    canvas.drawBitmap(this.bitmap, null, this.getBounds(), this.paint);
  }

  @Override
  public final void setAlpha(int i) {
  }

  @Override
  public final void setColorFilter(@Nullable ColorFilter colorFilter) {
  }

  @Override
  public final int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }

  public final void setBitmap(Bitmap bitmap) {
    SystemUtil.checkMainThread();
    // A null bitmap is ignored, so the current one stays.
    if (bitmap == null) {
      return;
    }

    // sameAs returns false for a null argument, so the first bitmap is always stored.
    if (bitmap.sameAs(this.bitmap)) {
      // no need to update bitmap
      return;
    }

    this.bitmap = bitmap;
    this.invalidateSelf();
  }
}
