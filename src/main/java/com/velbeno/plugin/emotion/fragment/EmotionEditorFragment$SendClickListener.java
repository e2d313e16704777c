/*
 * Forwards a send-button click to sendInput, which checks the button's visibility and chooses the
 * send path.
 */
package com.velbeno.plugin.emotion.fragment;

import android.view.View;

final class EmotionEditorFragment$SendClickListener implements View.OnClickListener {
    final EmotionEditorFragment fragment;

    EmotionEditorFragment$SendClickListener(EmotionEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.sendInput();
    }
}
