/*
 * Handles @ button clicks through a SingleClickListener; a click only puts the fragment's root
 * view into the pressed state.
 */
package com.velbeno.plugin.emotion.fragment;

import android.view.View;

import com.velbeno.gifshow.widget.SingleClickListener;

final class EmotionEditorFragment$AtButtonClickListener extends SingleClickListener {
    final EmotionEditorFragment fragment;

    EmotionEditorFragment$AtButtonClickListener(EmotionEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSingleClick(View view) {
        this.fragment.rootView.setPressed(true);
    }
}
