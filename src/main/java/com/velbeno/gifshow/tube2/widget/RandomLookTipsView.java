/*
 * One-off tip bubble pointing at a view: the given layout is shown in a popup next to the anchor
 * (above it for TOP), centred on it, and goes away on an outside touch or after a few seconds.
 */
package com.velbeno.gifshow.tube2.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public final class RandomLookTipsView {
    private static final long SHOW_DURATION_MS = 3000L;

    public enum Direction {
        TOP
    }

    public static final class Options {
        final View anchor;
        final int layoutRes;
        final Direction direction;

        public Options(View anchor, int layoutRes, Direction direction) {
            this.anchor = anchor;
            this.layoutRes = layoutRes;
            this.direction = direction;
        }
    }

    private RandomLookTipsView() {
    }

    /** Shows the tip once the anchor is attached; does nothing without a context or anchor. */
    public static void show(Context context, Options options) {
        if (context == null || options.anchor == null) {
            return;
        }
        View anchor = options.anchor;
        anchor.post(() -> {
            if (anchor.getWindowToken() == null) {
                return;
            }
            View content = LayoutInflater.from(context).inflate(options.layoutRes, null);
            content.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popup.setOutsideTouchable(true);
            int xOffset = (anchor.getWidth() - content.getMeasuredWidth()) / 2;
            int yOffset = options.direction == Direction.TOP
                    ? -(anchor.getHeight() + content.getMeasuredHeight()) : 0;
            popup.showAsDropDown(anchor, xOffset, yOffset);
            content.postDelayed(() -> {
                if (popup.isShowing()) {
                    popup.dismiss();
                }
            }, SHOW_DURATION_MS);
        });
    }
}
