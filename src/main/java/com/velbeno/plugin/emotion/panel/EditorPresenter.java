/*
 * Sets up an emoji-capable text field from the bound editor arguments and passes its clicks and
 * editor actions on to the floating EmojiEditorFragment. EditorInjector fills arguments,
 * floatEditor and manualOpen before onBind, which reads them without null checks, and onCreate
 * must already have found the views. A tap or long press does two things while manualOpen is still
 * false. It focuses the field and opens the soft keyboard if the field lacks focus, and it closes
 * a visible emotion panel. An editor action matching the configured IME options submits through
 * the fragment.
 */
package com.velbeno.plugin.emotion.panel;

import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Scroller;
import android.widget.TextView;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.R;
import com.velbeno.plugin.emotion.display.EmotionTextWatcher;
import com.velbeno.plugin.emotion.fragment.BaseEditorFragment;
import com.velbeno.plugin.emotion.fragment.EmojiEditorFragment;
import com.velbeno.plugin.emotion.widget.EmojiEditText;
import com.velbeno.utility.ViewUtils;

import java.util.Arrays;

public class EditorPresenter extends PresenterV2 {
    BaseEditorFragment.Arguments arguments;

    EmojiEditorFragment floatEditor;

    boolean manualOpen;

    EmojiEditText editText;

    View emotionLayout;

    @Override
    protected final void onCreate() {
        super.onCreate();
        View rootView = getRootView();
        this.editText = rootView.findViewById(R.id.editor);
        this.emotionLayout = rootView.findViewById(R.id.emotionLayout);
        // The watcher wraps the same field it is installed on, and the display mode is then set
        // through the handler just installed.
        this.editText.setKSTextDisplayHandler(new EmotionTextWatcher(this.editText));
        this.editText.getKSTextDisplayHandler().setDisplayMode(3);
    }

    @Override
    protected final void onBind() {
        super.onBind();
        this.editText.setOnLongClickListener(v -> onLongClick(v));
        // IME_FLAG_NO_EXTRACT_UI keeps the full-screen extract editor away in landscape; a
        // negative mImeOptions leaves the field's own options untouched.
        if (this.arguments.mImeOptions >= 0)
            this.editText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | this.arguments.mImeOptions);
        this.editText.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
        this.editText.setOnClickListener(v -> onClick(v));
        // floatEditor receives every text change, and onUnbind removes it again, which keeps
        // repeated bind cycles from stacking duplicate watchers.
        this.editText.addTextChangedListener(this.floatEditor);
        if (this.arguments.mTextLimit > 0) {
            // The length limit is appended to the field's existing filters rather than replacing
            // them. With two filters already set and mTextLimit 140, the new array has three
            // entries and the last is a 140-character LengthFilter.
            InputFilter[] filters = Arrays.copyOf(this.editText.getFilters(), this.editText.getFilters().length + 1);
            filters[filters.length - 1] = new InputFilter.LengthFilter(this.arguments.mTextLimit);
            this.editText.setFilters(filters);
        }
        this.editText.setSingleLine(this.arguments.mSingleLine);
        this.editText.setInputType(this.arguments.mKeyboardType);
        // Multi-line fields grow to at most six lines and then scroll inside the field.
        if (!this.arguments.mSingleLine) {
            this.editText.setMaxLines(6);
            this.editText.setScroller(new Scroller(getActivity()));
            this.editText.setVerticalScrollBarEnabled(false);
        }
        if (this.arguments.mText != null) {
            this.editText.setText(this.arguments.mText);
            if (this.arguments.mShowKeyBoardFirst) {
                try {
                    // Puts the cursor after the initial text as the filters left it.
                    this.editText.setSelection(this.editText.getText().length());
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            } else {
                // Prefilled text without an immediate keyboard leaves the field unfocusable, and
                // focusEditor turns focusability back on when the user taps.
                this.editText.setFocusable(false);
            }
        }
        if (this.arguments.mHintText != null)
            this.editText.setHint(this.arguments.mHintText);
    }

    @Override
    protected void onUnbind() {
        this.editText.removeTextChangedListener(this.floatEditor);
        super.onUnbind();
    }

    // Focuses the editor and opens the keyboard once, closing the emotion panel if shown.
    private boolean onLongClick(View v) {
        // Once a tap has opened the keyboard, manualOpen stays true until the injector sets it
        // again, so later taps do nothing here. Returning false leaves the long press unconsumed.
        if (this.manualOpen)
            return false;
        if (!this.editText.hasFocus()) {
            focusEditor();
            this.manualOpen = true;
            ViewUtils.showSoftInput(getActivity(), this.editText, 10);
        }
        // The emotion panel is closed because the soft keyboard is now taking its place.
        if (this.emotionLayout != null && this.emotionLayout.getVisibility() == View.VISIBLE)
            this.floatEditor.toggleEmotionPanel(false);
        return false;
    }

    /**
     * Only an action id equal to mImeOptions submits, and returning true consumes it. Any other
     * action falls through to the default handling.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == this.arguments.mImeOptions) {
            this.floatEditor.submit();
            return true;
        }
        return false;
    }

    private void onClick(View v) {
        if (this.manualOpen)
            return;
        if (!this.editText.hasFocus()) {
            focusEditor();
            this.manualOpen = true;
            ViewUtils.showSoftInput(getActivity(), this.editText, 10);
        }
        if (this.emotionLayout != null && this.emotionLayout.getVisibility() == View.VISIBLE)
            this.floatEditor.toggleEmotionPanel(false);
    }

    /**
     * Restores the focusability that onBind may have removed, then moves the cursor to the end of
     * the current text.
     */
    private void focusEditor() {
        this.editText.setFocusable(true);
        this.editText.setFocusableInTouchMode(true);
        this.editText.requestFocus();
        try {
            if (this.editText.getText() != null)
                this.editText.setSelection(this.editText.getText().length());
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
