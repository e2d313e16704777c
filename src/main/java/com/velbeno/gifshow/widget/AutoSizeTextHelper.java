/*
 * Keeps a TextView's text size small enough for its text to fit the view's content box. The owning
 * view forwards its size-change, layout and line-spacing calls here. When the styled attribute
 * enables auto sizing, the helper subtracts compound padding from the view's bounds and passes the
 * remaining width, or width and height, to a TextAutoFitter. The text size read at construction is
 * both the fitter's starting size and the size that resetTextSize restores. A needsResize flag,
 * set by size changes, resets and requestAutoSize, forces the next onLayout to refit even when the
 * bounds did not change.
 */
package com.velbeno.gifshow.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.velbeno.utility.ViewUtils;
import com.velbeno.widget.R;

/**
 * Helper that adjusts a TextView's text size so that its text fits the available space.
 *
 * The original text size is used as the max text size.
 */
public final class AutoSizeTextHelper {

    private TextView textView;

    /**
     * When false, onSizeChanged, onLayout and resetTextSize never change the text size.
     */
    boolean autoSizeEnabled;

    private float originalTextSize;

    private int maxHeight;

    /**
     * Caps the width used in onLayout; zero or negative means no cap.
     */
    private int maxWidth;

    private boolean needsResize = false;

    private float lineSpacingMultiplier = 1.0f;

    private float lineSpacingAdd = 0.0f;

    private TextAutoFitter textSizeFitter = new TextAutoFitter();

    /**
     * Chooses between fitting by width and height or by width alone.
     */
    private final boolean fitToHeight;

    public AutoSizeTextHelper(TextView textView, Context context, AttributeSet attrs) {
        this.textView = textView;
        this.originalTextSize = textView.getTextSize();
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.SizeAdjustableTextView);
        autoSizeEnabled = attributes.getBoolean(R.styleable.SizeAdjustableTextView_textSizeAdjustable, false);
        fitToHeight = attributes.getBoolean(R.styleable.SizeAdjustableTextView_textSizeAdjustWithHeight, false);
        // Falls back to 10dp, converted to pixels, when the attribute is absent.
        textSizeFitter.setMinTextSize(attributes.getDimensionPixelSize(R.styleable.SizeAdjustableTextView_minTextSize, ViewUtils.dpToPx(context, 10.0f)));
        textSizeFitter.setInitialTextSize(originalTextSize);
        // Recycled only after every attribute has been read, because the TypedArray cannot be used
        // afterwards.
        attributes.recycle();
    }

    public final void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    public final void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    /**
     * Sets the flag before requesting layout so that the resulting onLayout refits even if the
     * bounds are unchanged.
     */
    public final void requestAutoSize() {
        this.needsResize = true;
        this.textView.requestLayout();
    }

    public final void resetTextSize() {
        if (autoSizeEnabled) {
            // Only restores the starting size; the fit itself happens on the next layout pass.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize);
            this.needsResize = true;
        }
    }

    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w != oldw || h != oldh) {
            needsResize = true;
            if (autoSizeEnabled) {
                // For example, w = 300 with left and right compound padding of 20 each gives an
                // available width of 260.
                autoSizeText(w - textView.getCompoundPaddingLeft() - textView.getCompoundPaddingRight(), h - textView.getCompoundPaddingTop() - textView.getCompoundPaddingBottom());
            }
        }
    }

    public final void setLineSpacing(float add, float multi) {
        lineSpacingMultiplier = multi;
        lineSpacingAdd = add;
        // Only the fitter receives these values, so its measurements use the same spacing; the
        // TextView's own spacing is not changed here.
        textSizeFitter.setLineSpacingMultiplier(lineSpacingMultiplier).setLineSpacingExtra(lineSpacingAdd);
    }

    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (autoSizeEnabled && (changed || needsResize)) {
            // For example, a width of 500 with maxWidth 400 gives 400, and with maxWidth 0 gives
            // 500.
            int width = maxWidth <= 0 ? right - left : Math.min(right - left, maxWidth);
            autoSizeText(width - textView.getCompoundPaddingLeft() - textView.getCompoundPaddingRight(),
                    bottom - top - textView.getCompoundPaddingBottom() - textView.getCompoundPaddingTop());
        }
    }

    private void autoSizeText(int availableWidth, int availableHeight) {
        // Returning here leaves needsResize set, so a later layout with text and positive space
        // still refits.
        if (textView.getText() == null || textView.getText().length() == 0 || availableHeight <= 0 || availableWidth <= 0) {
            return;
        }

        if (originalTextSize == 0) {
            return;
        }

        float newTextSize;
        if (fitToHeight) {
            newTextSize = textSizeFitter.fitTextSizeByHeight(textView.getPaint(), availableWidth, availableHeight, textView.getText());
        } else {
            newTextSize = textSizeFitter.fitTextSizeByWidth(textView.getPaint(), availableWidth, textView.getText());
        }
        setTextSizeAndSpacing(newTextSize);
        // Cleared only after a size has actually been applied.
        needsResize = false;
    }

    private void setTextSizeAndSpacing(float newTextSize) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, newTextSize);
        // Pushes the stored spacing to the fitter again after every size change.
        setLineSpacing(lineSpacingAdd, lineSpacingMultiplier);
    }
}
