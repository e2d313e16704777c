/*
 * Settings for an icon drawn in front of a text: the icon's drawable, whether it is centred on the
 * text, and the blank space left and right of it. SpaceSpan draws nothing and takes the given
 * width, so a spacer character becomes that gap.
 */
package com.velbeno.gifshow.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

import androidx.core.content.ContextCompat;

public class IconSpanBuilder {
  public final Context context;
  public final int drawableId;
  public boolean centerAligned = true;
  public int leftSpacing;
  public int rightSpacing;

  public IconSpanBuilder(Context context, int drawableId) {
    this.context = context;
    this.drawableId = drawableId;
  }

  /** The drawable, or null when the id does not name one. */
  public static Drawable loadDrawable(int drawableId, Context context) {
    try {
      return ContextCompat.getDrawable(context, drawableId);
    } catch (RuntimeException e) {
      return null;
    }
  }

  public class SpaceSpan extends ReplacementSpan {
    private final int width;

    public SpaceSpan(int width) {
      this.width = width;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
      return width;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
        Paint paint) {
    }
  }
}
