/*
 * Marks a span of text as a tappable link that runs a supplied task when tapped. It draws the span
 * without an underline and in a chosen colour.
 */
package com.eldero.login.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * 点击 SpannableString 的内容会执行特定任务
 */

public final class RunnableClickSpan extends ClickableSpan {

    private Runnable action;
    private int color = 0xFFFFD500;

    public RunnableClickSpan(Runnable action, int color) {
        super();
        this.action = action;
        this.color = color;
    }

    @Override public final void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
        // A colour of 0 leaves the paint's current colour unchanged, so the span keeps the
        // surrounding text colour.
        if (color != 0) {
            ds.setColor(color);
        }
    }

    @Override public final void onClick(View widget) {

        widget.getContext();
        // A null action makes the tap do nothing.
        if (action == null) {
            return;
        }
        action.run();
    }
}
