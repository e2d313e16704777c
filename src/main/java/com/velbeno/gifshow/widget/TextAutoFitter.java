/*
 * Finds a text size that fits, shrinking it one unit at a time down to a floor. fitTextSizeByWidth
 * fits the text to a width on one line; fitTextSizeByHeight fits it to a height when wrapped at a
 * given width. Both work on a copy of the paint and start from initialTextSize or the paint's own
 * size. The chained setters must be called before fitting to take effect.
 */
package com.velbeno.gifshow.widget;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

public final class TextAutoFitter {
    /**
     * Any value not above 0, including this default of -1, means the search starts from the
     * paint's current text size.
     */
    private float initialTextSize = -1;
    private float minTextSize = 10;
    private float lineSpacingMultiplier = 1.0f;
    private float lineSpacingExtra = 0.0f;

    public final TextAutoFitter setInitialTextSize(float initialTextSize) {
        this.initialTextSize = initialTextSize;
        return this;
    }

    public final TextAutoFitter setMinTextSize(float minTextSize) {
        this.minTextSize = minTextSize;
        return this;
    }

    public final TextAutoFitter setLineSpacingMultiplier(float lineSpacingMultiplier) {
        this.lineSpacingMultiplier = lineSpacingMultiplier;
        return this;
    }

    public final TextAutoFitter setLineSpacingExtra(float lineSpacingExtra) {
        this.lineSpacingExtra = lineSpacingExtra;
        return this;
    }

    public final float fitTextSizeByWidth(TextPaint textPaint, int width, CharSequence text) {
        // A non-positive width returns the caller's paint size unchanged and ignores
        // initialTextSize.
        if (width <= 0) {
            return textPaint.getTextSize();
        }
        // Measuring sets the size on the paint it is given, so a copy keeps the caller's paint at
        // its original size.
        TextPaint textPaintClone = new TextPaint(textPaint);
        float textSize = initialTextSize > 0.0f ? initialTextSize : textPaintClone.getTextSize();
        while (measureTextWidth(text, textPaintClone, textSize) > width && textSize > minTextSize) {
            // Steps of 1 are clamped at the floor. For example, start 14.5 with min 10 goes 13.5,
            // 12.5, 11.5, 10.5, then 10, where the loop stops even if the text still overflows. A
            // start already at or below min is returned as is.
            textSize = Math.max(textSize - 1, minTextSize);
        }
        return textSize;
    }

    public static float measureTextWidth(CharSequence text, TextPaint textPaint, float textSize) {
        // Leaves the given paint at textSize, because the caller's paint is changed in place.
        textPaint.setTextSize(textSize);
        return Layout.getDesiredWidth(text, textPaint);
    }

    public final float fitTextSizeByHeight(TextPaint textPaint, int width, int height, CharSequence text) {
        // Only width is guarded here; a height of 0 or less never fits, so the size shrinks all
        // the way to minTextSize.
        if (width <= 0) {
            return textPaint.getTextSize();
        }
        TextPaint textPaintClone = new TextPaint(textPaint);
        float textSize = initialTextSize > 0.0f ? initialTextSize : textPaintClone.getTextSize();
        while (measureTextHeight(text, textPaintClone, width, textSize) > height && textSize > minTextSize) {
            textSize = Math.max(textSize - 1, minTextSize);
        }
        return textSize;
    }

    private int measureTextHeight(CharSequence text, TextPaint paint, int textWidth, float textSize) {
        paint.setTextSize(textSize);
        // The text wraps at textWidth, with padding included and the configured line spacing, so
        // the returned height covers every wrapped line.
        StaticLayout layout = new StaticLayout(text, paint, textWidth,
                Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier, lineSpacingExtra, true);
        return layout.getHeight();
    }

    public interface TextSource {
        TextPaint getTextPaint();

        CharSequence getText();
    }
}
