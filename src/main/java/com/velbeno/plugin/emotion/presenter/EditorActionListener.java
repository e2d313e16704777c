/*
 * Sends the message through the emotion fragment when the keyboard action equals the IME option
 * set in the editor arguments. It returns true only then, so any other action keeps its default
 * handling.
 */
package com.velbeno.plugin.emotion.presenter;

import android.view.KeyEvent;
import android.widget.TextView;

final class EditorActionListener implements TextView.OnEditorActionListener {
    private final EditorPresenter mPresenter;

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        EditorPresenter presenter = mPresenter;
        if (actionId == presenter.arguments.mImeOptions) {
            presenter.emotionFragment.sendInput();
            return true;
        }
        return false;
    }

    EditorActionListener(EditorPresenter presenter) {
        mPresenter = presenter;
    }
}
