/*
 * Toggles the input mode: it passes true while the panel is not visible, so a click opens the
 * panel, and false hides the panel and brings back the keyboard.
 */
package com.velbeno.plugin.emotion.fragment;

import android.view.View;

final class EmotionEditorFragment$EmotionButtonClickListener implements View.OnClickListener {
    final EmotionEditorFragment fragment;

    EmotionEditorFragment$EmotionButtonClickListener(EmotionEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.setKeyboardVisible(this.fragment.emotionLayout.getVisibility() != 0);
    }
}
