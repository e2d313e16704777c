/*
 * Routes finish-button clicks to submit, which ignores them while the button is hidden.
 */
package com.velbeno.plugin.emotion.fragment;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
    final EmojiEditorFragment fragment;
    FinishClickListener(EmojiEditorFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View v) {
        fragment.submit();
    }
}
