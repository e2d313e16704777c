/*
 * A link span for styled text that draws in a chosen color without an underline and runs a
 * supplied action when tapped.
 */
package com.eldero.login.widget;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public final class ColoredClickableSpan extends ClickableSpan {

    private Runnable action;
    private int color = 0xFFFFD500;

    public ColoredClickableSpan(Runnable action, int color) {
        this.action = action;
        this.color = color;
    }

    @Override
    public final void updateDrawState(TextPaint paint) {
        paint.setUnderlineText(false);
        // A color of 0 leaves the paint's existing color, so the span keeps the color of the text
        // around it.
        if (color != 0) {
            paint.setColor(color);
        }
    }

    @Override
    public final void onClick(View widget) {
        Context context = widget.getContext();

        if (action != null) {
            action.run();
        }
    }
}
