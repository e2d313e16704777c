/*
 * Forwards long clicks to the editor presenter; the presenter's boolean answer decides whether the
 * long click is consumed.
 */
package com.velbeno.plugin.emotion.presenter;

import android.view.View;

final class EditorLongClickListener implements View.OnLongClickListener {
    private final EditorPresenter mPresenter;

    @Override
    public final boolean onLongClick(View view) {
        return mPresenter.onEditorLongClick();
    }

    EditorLongClickListener(EditorPresenter presenter) {
        mPresenter = presenter;
    }
}
