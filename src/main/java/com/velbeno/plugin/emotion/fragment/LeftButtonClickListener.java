/*
 * Passes left-button clicks to the fragment's leftClickListener when one is set, and ignores them
 * otherwise.
 */
package com.velbeno.plugin.emotion.fragment;

import android.view.View;

final class LeftButtonClickListener implements View.OnClickListener {
    final EmojiEditorFragment fragment;
    LeftButtonClickListener(EmojiEditorFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View v) {
        if (fragment.leftClickListener != null) {
            fragment.leftClickListener.onClick(v);
        }
    }
}
