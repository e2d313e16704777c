/*
 * Shifts the view's right-hand compound drawable down by one dp. It moves the top and bottom of
 * the drawable's bounds by the same amount, so the height is unchanged. The first size change that
 * finds a right drawable applies the shift and sets a flag, so later size changes leave it alone.
 */
package com.velbeno.gifshow.details.comment.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.velbeno.utility.ViewUtils;

public class DrawableRightTextView extends AppCompatTextView {
    private boolean adjusted;

    public DrawableRightTextView(Context context) {
        super(context);
    }

    public DrawableRightTextView(Context context, @Nullable AttributeSet attr) {
        super(context, attr);
    }

    public DrawableRightTextView(Context context, @Nullable AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!this.adjusted) {
            // getCompoundDrawables returns the drawables as left, top, right, bottom, so index 2
            // is the right one. Without a right drawable nothing happens and the flag stays false
            // for a later attempt.
            Drawable drawable = getCompoundDrawables()[2];
            if (drawable != null) {
                Rect bounds = drawable.getBounds();
                int adjust = ViewUtils.dpToPx(getContext(), 1.0f);
                drawable.setBounds(bounds.left, bounds.top + adjust, bounds.right, bounds.bottom + adjust);
                this.adjusted = true;
            }
        }
    }
}
