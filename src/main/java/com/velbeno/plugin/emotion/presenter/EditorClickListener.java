/*
 * On a click, focuses the editor and opens the keyboard if the editor lacks focus, then closes the
 * emotion panel if it is visible.
 */
package com.velbeno.plugin.emotion.presenter;

import android.view.View;

import com.velbeno.utility.ViewUtils;

final class EditorClickListener implements View.OnClickListener {
    private final EditorPresenter mPresenter;

    @Override
    public final void onClick(View view) {
        EditorPresenter presenter = mPresenter;
        // Once focusRequested is true, whether injected or set below, later clicks are ignored
        // here.
        if (!presenter.focusRequested) {
            if (!presenter.mEditor.hasFocus()) {
                presenter.focusEditorAtEnd();
                presenter.focusRequested = true;
                ViewUtils.showKeyboard(presenter.getActivity(), presenter.mEditor, 10);
            }
            if (presenter.mEmotionView != null && presenter.mEmotionView.getVisibility() == View.VISIBLE) {
                presenter.emotionFragment.setEmotionPanelShown(false);
            }
        }
    }

    EditorClickListener(EditorPresenter presenter) {
        mPresenter = presenter;
    }
}
