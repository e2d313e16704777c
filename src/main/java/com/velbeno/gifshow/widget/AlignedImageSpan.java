/*
 * An image span standing for a given text; when centerAligned is set the image is drawn centred on
 * the line, otherwise on the baseline.
 */
package com.velbeno.gifshow.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class AlignedImageSpan extends ImageSpan {
  public boolean centerAligned;

  public AlignedImageSpan(Drawable drawable, String source) {
    super(drawable, source);
  }

  @Override
  public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
      Paint paint) {
    if (!centerAligned) {
      super.draw(canvas, text, start, end, x, top, y, bottom, paint);
      return;
    }
    Drawable drawable = getDrawable();
    canvas.save();
    canvas.translate(x, top + (bottom - top - drawable.getBounds().height()) / 2f);
    drawable.draw(canvas);
    canvas.restore();
  }
}
