/*
 * Holds the bubble fragment and its content view; createContentView creates it with the inflated
 * view as anchorView.
 */
package com.velbeno.gifshow.tube2.widget;

import android.view.View;

final class BubbleClickListener implements View.OnClickListener {
    private final BubbleHintStyleFragment fragment;
    private final View anchorView;

    BubbleClickListener(BubbleHintStyleFragment fragment, View anchorView) {
        this.fragment = fragment;
        this.anchorView = anchorView;
    }

    @Override
    public final void onClick(View view) {

    }
}
