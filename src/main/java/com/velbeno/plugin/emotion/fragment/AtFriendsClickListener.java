/*
 * Handles a tap on the at-friends button by marking the editor's root view as pressed; the tap
 * arrives through DebouncedClickListener's onThrottledClick hook.
 */
package com.velbeno.plugin.emotion.fragment;

import android.view.View;

import com.velbeno.gifshow.widget.DebouncedClickListener;

final class AtFriendsClickListener extends DebouncedClickListener {
    final EmojiEditorFragment fragment;
    AtFriendsClickListener(EmojiEditorFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onThrottledClick(View view2) {
        fragment.rootView.setPressed(true);
    }
}
