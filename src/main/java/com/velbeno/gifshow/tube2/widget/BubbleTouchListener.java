/*
 * Forwards each touch on the bubble's container to dispatchHintTouch, whose false result leaves
 * the event unconsumed by the container.
 */
package com.velbeno.gifshow.tube2.widget;

import android.view.MotionEvent;
import android.view.View;

final class BubbleTouchListener implements View.OnTouchListener {
    private final BubbleHintStyleFragment fragment;

    BubbleTouchListener(BubbleHintStyleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return fragment.dispatchHintTouch(event);
    }
}
