/*
 * Delays re-polling until layout changes stop: each layout change of the input cancels the pending
 * KeyboardLayoutRunnable and posts it again 20 ms later. A burst of changes therefore leads to one
 * run, 20 ms after the last change.
 */
package com.velbeno.plugin.emotion.fragment;

import android.view.View;

final class KeyboardLayoutChangeListener implements View.OnLayoutChangeListener {
    final KeyboardPreDrawListener listener;
    final Runnable runnable;
    KeyboardLayoutChangeListener(KeyboardPreDrawListener listener, Runnable runnable) {
        this.listener = listener;
        this.runnable = runnable;
    }
    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        listener.fragment.handler.removeCallbacks(this.runnable);
        listener.fragment.handler.postDelayed(this.runnable, 20L);
    }
}
