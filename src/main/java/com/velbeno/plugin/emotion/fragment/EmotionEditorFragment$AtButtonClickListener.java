/*
 * Handles @ button clicks through a DebouncedClickListener; a click only puts the fragment's root
 * view into the pressed state.
 */
package com.velbeno.plugin.emotion.fragment;

import android.view.View;

import com.velbeno.gifshow.widget.DebouncedClickListener;

final class EmotionEditorFragment$AtButtonClickListener extends DebouncedClickListener {
    final EmotionEditorFragment fragment;

    EmotionEditorFragment$AtButtonClickListener(EmotionEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onThrottledClick(View view) {
        this.fragment.rootView.setPressed(true);
    }
}
