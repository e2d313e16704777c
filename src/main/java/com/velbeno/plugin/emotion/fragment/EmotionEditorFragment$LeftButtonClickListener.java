/*
 * Forwards left-button clicks to the fragment's leftClickListener and does nothing when none is
 * set; attached only when mShowLeftBtn is on.
 */
package com.velbeno.plugin.emotion.fragment;

import android.view.View;

final class EmotionEditorFragment$LeftButtonClickListener implements View.OnClickListener {
    final EmotionEditorFragment fragment;

    EmotionEditorFragment$LeftButtonClickListener(EmotionEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (this.fragment.leftClickListener != null) {
            this.fragment.leftClickListener.onClick(view);
        }
    }
}
