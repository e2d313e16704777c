/*
 * Provides an image span whose drawable is sized from the text's font and centered vertically on
 * the line. resolveDrawable supplies the drawable to both getSize and draw, holding it through a
 * weak reference. Bounds are set each time the drawable is fetched: by default a square of the
 * font's line spacing, or customBounds when fontSizeSquare is false.
 */
package com.velbeno.gifshow.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

public final class TextDrawableSpan extends ImageSpan {

    /**
     * This object is reused by every draw call so that drawing allocates no new metrics object.
     */
    private Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();
    private WeakReference<Drawable> cachedDrawable;
    public Rect customBounds;
    public boolean fontSizeSquare = true;

    public TextDrawableSpan(Drawable drawable, String source) {
        super(drawable, source, ALIGN_BASELINE);
    }

    @Override
    public final int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = resolveDrawable(paint);
        // The span's width is rect.right, which equals the drawable's width when its bounds start
        // at 0.
        Rect rect = drawable.getBounds();
        if (fm != null) {
            // The line metrics are copied from the text paint, so the drawable does not change the
            // line's height.
            paint.getFontMetricsInt(fm);
            fm.ascent = fm.ascent;
            fm.descent = fm.descent;
            fm.top = fm.top;
            fm.bottom = fm.bottom;
        }
        return rect.right;
    }

    @Override
    public final void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x,
            int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = resolveDrawable(paint);

        if (paint instanceof TextPaint) {
            // Passing the text's drawable state lets a stateful drawable follow pressed or
            // selected text.
            drawable.setState(((TextPaint) paint).drawableState);
        }

        // Center the drawable vertically within the text line.
        int lineH = paint.getFontMetricsInt(fontMetrics);
        int lineBottom = y + fontMetrics.ascent;
        int drawBottom = drawable.getBounds().bottom - drawable.getBounds().top;
        // Example: baseline y 100, ascent -30, line height 40 and drawable height 20 give transY =
        // (40 - 20) / 2 + 70 = 80.
        int transY = (lineH - drawBottom) / 2 + lineBottom;
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }

    private Drawable resolveDrawable(Paint paint) {
        Drawable drawable = null;
        WeakReference<Drawable> refs = cachedDrawable;
        if (refs != null) {
            drawable = refs.get();
        }
        // Bounds are computed only when nothing is cached, using the paint at that moment. A later
        // paint with another size keeps the old bounds until the reference is cleared.
        if (drawable == null) {
            drawable = getDrawable();
            if (fontSizeSquare) {
                // With a null argument, the call only returns the paint's integer font spacing,
                // which is used as both sides of the square.
                int h = paint.getFontMetricsInt(null);
                drawable.setBounds(0, 0, h, h);
            } else if (customBounds != null) {
                drawable.setBounds(customBounds);
            }
            cachedDrawable = new WeakReference<>(drawable);
        }
        return drawable;
    }
}
