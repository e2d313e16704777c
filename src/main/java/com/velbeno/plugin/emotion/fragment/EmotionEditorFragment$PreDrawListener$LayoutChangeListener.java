/*
 * Restarts the layout poller on every layout change of the edit text, debounced: the pending run
 * is removed and reposted 20 ms later, so a burst of changes yields a single run. The same
 * Runnable instance is kept because removeCallbacks matches it by identity.
 */
package com.velbeno.plugin.emotion.fragment;

import android.view.View;

final class EmotionEditorFragment$PreDrawListener$LayoutChangeListener implements View.OnLayoutChangeListener {
    private Runnable mRunnable;
    final EmotionEditorFragment$PreDrawListener listener;

    EmotionEditorFragment$PreDrawListener$LayoutChangeListener(EmotionEditorFragment$PreDrawListener listener, Runnable runnable) {
        this.listener = listener;
        this.mRunnable = runnable;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        this.listener.fragment.handler.removeCallbacks(this.mRunnable);
        this.listener.fragment.handler.postDelayed(this.mRunnable, 20L);
    }
}
