/*
 * TextWatcher that formats the text of a TextView after each change: subclasses turn emoji codes
 * into images in format, with optional steps before and after. Changes made while formatting do
 * not start another pass. The view is held weakly.
 */
package com.velbeno.gifshow.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public abstract class EmojiDisplay implements TextWatcher {
    protected final WeakReference<TextView> textViewRef;
    /** True while format runs. */
    protected boolean isProcessing;

    public EmojiDisplay(TextView textView) {
        textViewRef = new WeakReference<>(textView);
    }

    public abstract void format(Editable editable);

    protected abstract void formatEmojis(Editable editable, TextView textView, int start, int end);

    protected boolean isEmojiEnabled() {
        return true;
    }

    /** Whether formatRange runs after the emojis; off unless a subclass turns it on. */
    protected boolean isRangeFormatEnabled() {
        return false;
    }

    /** Whether postFormat runs at the end of a pass; off unless a subclass turns it on. */
    protected boolean isPostFormatEnabled() {
        return false;
    }

    /** Step before the emojis are formatted; nothing by default. */
    protected void preFormat(Editable editable, TextView textView, String text) {
    }

    protected void formatRange(Editable editable, int start, int end) {
    }

    protected void postFormat(Editable editable, TextView textView, String text) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!isProcessing) {
            format(s);
        }
    }
}
