/*
 * Starts keyboard tracking once. On the first pre-draw it unregisters itself, records the content
 * Y and schedules KeyboardLayoutRunnable for 100 ms later. It also gives the same runnable to a
 * layout-change listener on the input, so later runs replace the pending one. Returning false
 * cancels that drawing pass.
 */
package com.velbeno.plugin.emotion.fragment;

import android.view.ViewTreeObserver;

final class KeyboardPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final EmojiEditorFragment fragment;
    KeyboardPreDrawListener(EmojiEditorFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final boolean onPreDraw() {
        fragment.contentLayout.getViewTreeObserver().removeOnPreDrawListener(this);
        fragment.contentLocation[1] = (int) fragment.contentLayout.getY();
        KeyboardLayoutRunnable task = new KeyboardLayoutRunnable(this);
        fragment.handler.removeCallbacks(task);
        fragment.handler.postDelayed(task, 100L);
        fragment.editText.addOnLayoutChangeListener(new KeyboardLayoutChangeListener(this, task));
        return false;
    }
}
