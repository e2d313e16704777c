package com.velbeno.plugin.emotion.fragment;

import android.view.View;

final class EmotionToggleClickListener implements View.OnClickListener {
    final EmojiEditorFragment fragment;
    EmotionToggleClickListener(EmojiEditorFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View v) {
        // The click opens the panel whenever it is not visible.
        fragment.toggleEmotionPanel(fragment.emotionLayout.getVisibility() != View.VISIBLE);
    }
}
