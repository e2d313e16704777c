/*
 * Draws an emoji drawable inline in text, scaled so its height equals the text's ascent-to-descent
 * span. Layout calls getSize, which measures the drawable once, fixes its bounds and reports the
 * paint's own font metrics, so the emoji does not change the line height. draw then places those
 * bounds vertically within the line. The measured size and bounds stay in the span, and later
 * calls reuse them even if the paint's text size changes.
 */
package com.velbeno.gifshow.util.emoji;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

public final class EmojiImageSpan extends ImageSpan {
    /**
     * Filled lazily by draw. While it is empty, draw takes the drawable from getDrawable().
     */
    private WeakReference<Drawable> drawableRef;
    private Drawable drawable;
    /**
     * Font metrics captured on the first getSize call and copied out on every later one.
     */
    private final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();
    /**
     * Measured size in pixels. A value of -1 means getSize has not measured yet.
     */
    private short width = -1;
    private short height = -1;
    private float scale = 1.0f;
    /**
     * Refilled on every draw call to position the drawable.
     */
    private Paint.FontMetricsInt cachedFontMetrics = new Paint.FontMetricsInt();

    public EmojiImageSpan(Drawable drawable, String str) {
        super(drawable, str);
        this.drawable = drawable;
    }

    @Override
    public final void draw(@NonNull Canvas canvas, CharSequence charSequence, int i, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable;
        if (this.drawableRef != null) {
            drawable = this.drawableRef.get();
        } else {
            drawable = null;
        }
        if (drawable == null) {
            drawable = getDrawable();
            // A fallback drawable from getDrawable() is sized to a square of the current line
            // height, unless getSize has already sized it.
            if (this.width < 0) {
                int intrinsicHeight = paint.getFontMetricsInt(null);
                drawable.setBounds(0, 0, intrinsicHeight, intrinsicHeight);
            }
            this.drawableRef = new WeakReference<>(drawable);
        }
        if (paint instanceof TextPaint) {
            drawable.setState(((TextPaint) paint).drawableState);
        }
        // i is reused to hold the interline spacing that getFontMetricsInt returns for the current
        // paint, which the translation below uses.
        i = paint.getFontMetricsInt(this.cachedFontMetrics);
        // save and restore confine the translation to this emoji. With ascent -28, baseline y 100,
        // spacing 36 and bounds 35 tall, the top lands at 100 - 28 + (36 - 35) / 2 = 72, using
        // integer division.
        canvas.save();
        // centre the drawable vertically within the line, relative to the baseline
        canvas.translate(x, (float) (((this.cachedFontMetrics.ascent + y) + ((i - (drawable.getBounds().bottom - drawable.getBounds().top)) / 2))));
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public final int getSize(@NonNull Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        if (this.width < 0) {
            paint.getFontMetricsInt(this.fontMetrics);
            // A drawable no larger than 1 pixel each way gets zero size, so it takes up no width
            // in the text.
            if (this.drawable.getIntrinsicWidth() <= 1 && this.drawable.getIntrinsicHeight() <= 1) {
                this.scale = 1.0f;
                this.height = 0;
                this.width = 0;
            } else {
                // The scale maps intrinsic height to the text height. With ascent -28, descent 7
                // and a 70-pixel image, the scale is 35 / 70 = 0.5, so a 70×70 image becomes
                // 35×35. The results are truncated to short.
                this.scale = (((float) Math.abs(this.fontMetrics.descent - this.fontMetrics.ascent)) * 1.0f) / ((float) this.drawable.getIntrinsicHeight());
                this.height = (short) ((int) (((float) this.drawable.getIntrinsicHeight()) * this.scale));
                this.width = (short) ((int) (((float) this.drawable.getIntrinsicWidth()) * this.scale));
            }
            this.drawable.setBounds(0, 0, this.width, this.height);
        }
        // Copying the paint's metrics keeps the line at the text's own height rather than one
        // derived from the drawable.
        if (fontMetricsInt != null) {
            fontMetricsInt.ascent = this.fontMetrics.ascent;
            fontMetricsInt.descent = this.fontMetrics.descent;
            fontMetricsInt.top = this.fontMetrics.top;
            fontMetricsInt.bottom = this.fontMetrics.bottom;
        }
        // The returned width is the horizontal advance the layout reserves for the span.
        return this.width;
    }
}
