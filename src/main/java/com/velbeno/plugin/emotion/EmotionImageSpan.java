/*
 * Lays out an emoji drawable inline with text: getSize reserves vertical room around the image and
 * a slightly wider advance, and draw centres the drawable within the paint's line height.
 */
package com.velbeno.plugin.emotion;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.style.ImageSpan;
import android.view.View;

import java.lang.ref.WeakReference;

public class EmotionImageSpan extends ImageSpan {
  private WeakReference<Drawable> drawableRef;
  private Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();

  public EmotionImageSpan(Drawable d, String source, View view) {
    super(d, source);
    d.setCallback(view);
  }

  @Override
  public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
    Drawable drawable = this.loadDrawable();
    Rect rect = drawable.getBounds();
    if (fm != null) {
      // centre the image around a point a quarter of the text height above the baseline
      Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
      int height = pfm.bottom - pfm.top;
      int bounds = rect.bottom - rect.top;
      int v = bounds / 2;
      int offsetMax = height / 4;
      int offset = v - offsetMax;
      // Example: text height 48 and image height 40 give v 20, offsetMax 12, offset 8, so ascent
      // is -32 and descent 8, spanning exactly the image.
      fm.top = fm.ascent = -(v + offsetMax);
      fm.bottom = offset;
      fm.descent = offset;
    }

    // The advance is the bounds' right edge plus ten percent, e.g. 40 becomes 44, leaving a small
    // gap after the image.
    return (int)(rect.right * 1.1);
  }

  @Override
  public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
      int bottom, Paint paint) {
    Drawable b = this.loadDrawable();
    if (paint instanceof TextPaint) {
      b.setState(((TextPaint) paint).drawableState);
    }

    int lineHeight = paint.getFontMetricsInt(this.fontMetrics);
    y = y + this.fontMetrics.ascent;
    // With line height 56 and image height 40, padding is 8, so the image starts 8 pixels below
    // the ascent line.
    int padding = (lineHeight - (b.getBounds().bottom - b.getBounds().top)) / 2;

    canvas.save();
    canvas.translate(x, y + padding);
    b.draw(canvas);
    canvas.restore();
  }

  private Drawable loadDrawable() {
    if (this.drawableRef == null || this.drawableRef.get() == null) {
      this.drawableRef = new WeakReference<>(this.getDrawable());
    }

    return this.drawableRef.get();
  }
}
