/*
 * Sets up the emoji text editor from fragment arguments and manages its focus. onCreate installs
 * the emoji display handler once. onBind applies IME options, length limit, line mode, input type,
 * initial text and hint, and registers the click, action and long-click listeners plus the emotion
 * fragment as a text watcher. The long-click and focus helpers restore focusability that onBind
 * may have removed, and close the emotion panel.
 */
package com.velbeno.plugin.emotion.presenter;

import android.text.InputFilter;
import android.view.View;
import android.widget.Scroller;

import butterknife.BindView;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.plugin.emotion.display.EmotionTextWatcher;
import com.velbeno.plugin.emotion.fragment.BaseEditorFragment;
import com.velbeno.plugin.emotion.fragment.EmotionEditorFragment;
import com.velbeno.plugin.emotion.widget.EmojiEditText;
import com.velbeno.utility.ViewUtils;

import java.util.Arrays;

public class EditorPresenter extends PresenterV2 {
    BaseEditorFragment.Arguments arguments;
    EmotionEditorFragment emotionFragment;
    boolean focusRequested;
    @BindView(2131492991)
    EmojiEditText mEditor;
    @BindView(2131492997)
    View mEmotionView;

    @Override
    protected final void onCreate() {
        super.onCreate();
        this.mEditor.setKSTextDisplayHandler(new EmotionTextWatcher(this.mEditor));
        this.mEditor.getKSTextDisplayHandler().setDisplayMode(3);
    }

    @Override
    protected final void onBind() {
        super.onBind();
        this.mEditor.setOnLongClickListener(new EditorLongClickListener(this));
        // A negative mImeOptions leaves the editor's IME options untouched; otherwise the fixed
        // flag is OR-ed into the given value.
        if (this.arguments.mImeOptions >= 0) {
            this.mEditor.setImeOptions(this.arguments.mImeOptions | 268435456);
        }
        this.mEditor.setOnEditorActionListener(new EditorActionListener(this));
        this.mEditor.setOnClickListener(new EditorClickListener(this));
        this.mEditor.addTextChangedListener(this.emotionFragment);
        if (this.arguments.mTextLimit > 0) {
            // The existing filters are copied into an array one slot longer, so the length limit
            // is added without dropping them.
            InputFilter[] filters = Arrays.copyOf(this.mEditor.getFilters(), this.mEditor.getFilters().length + 1);
            filters[filters.length - 1] = new InputFilter.LengthFilter(this.arguments.mTextLimit);
            this.mEditor.setFilters(filters);
        }
        this.mEditor.setSingleLine(this.arguments.mSingleLine);
        this.mEditor.setInputType(this.arguments.mKeyboardType);
        if (!this.arguments.mSingleLine) {
            this.mEditor.setMaxLines(6);
            this.mEditor.setScroller(new Scroller(getContext()));
            this.mEditor.setVerticalScrollBarEnabled(false);
        }
        if (this.arguments.mText != null) {
            this.mEditor.setText(this.arguments.mText);
            // When the keyboard is wanted first, the caret goes to the end of the text; otherwise
            // the editor is made unfocusable until focusEditorAtEnd re-enables it.
            if (this.arguments.mShowKeyBoardFirst) {
                try {
                    this.mEditor.setSelection(this.mEditor.getText().length());
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            } else {
                this.mEditor.setFocusable(false);
            }
        }
        if (this.arguments.mHintText != null) {
            this.mEditor.setHint(this.arguments.mHintText);
        }
    }

    @Override
    protected final void onUnbind() {
        this.mEditor.removeTextChangedListener(this.emotionFragment);
        super.onUnbind();
    }

    /**
     * Does its work only while focusRequested is false, and sets the flag the first time it
     * focuses the editor; returning false leaves the long click unconsumed.
     */
    final boolean onEditorLongClick() {
        if (!this.focusRequested) {
            if (!this.mEditor.hasFocus()) {
                focusEditorAtEnd();
                this.focusRequested = true;
                ViewUtils.showSoftInput(getContext(), this.mEditor, 10);
            }
            if (this.mEmotionView != null && this.mEmotionView.getVisibility() == View.VISIBLE) {
                this.emotionFragment.setEmotionPanelShown(false);
            }
        }
        return false;
    }

    /**
     * Re-enables the focusability onBind may have removed, then puts the caret at the end; a
     * failing setSelection is only logged.
     */
    void focusEditorAtEnd() {
        this.mEditor.setFocusable(true);
        this.mEditor.setFocusableInTouchMode(true);
        this.mEditor.requestFocus();
        try {
            if (this.mEditor.getText() != null) {
                this.mEditor.setSelection(this.mEditor.getText().length());
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
