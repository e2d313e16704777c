/*
 * Starts keyboard tracking once: on the content layout's first pre-draw it unregisters itself,
 * records the layout's y in windowLocation[1], and posts the poller after 100 ms. It also hooks
 * the edit text's layout changes to restart that same poller instance.
 */
package com.velbeno.plugin.emotion.fragment;

import android.view.ViewTreeObserver;

final class EmotionEditorFragment$PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final EmotionEditorFragment fragment;

    EmotionEditorFragment$PreDrawListener(EmotionEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreDraw() {
        this.fragment.contentLayout.getViewTreeObserver().removeOnPreDrawListener(this);
        this.fragment.windowLocation[1] = (int) this.fragment.contentLayout.getY();
        Runnable layoutAdjustRunnable = new EmotionEditorFragment$PreDrawListener$LayoutAdjustRunnable(this);
        this.fragment.handler.removeCallbacks(layoutAdjustRunnable);
        this.fragment.handler.postDelayed(layoutAdjustRunnable, 100L);
        this.fragment.editText.addOnLayoutChangeListener(new EmotionEditorFragment$PreDrawListener$LayoutChangeListener(this, layoutAdjustRunnable));
        // Returning false cancels this drawing pass.
        return false;
    }
}
