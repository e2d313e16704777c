package com.velbeno.plugin.emotion.display;

import android.text.Editable;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velbeno.gifshow.widget.EmojiDisplay;
import com.velbeno.plugin.emotion.manager.EmotionSpanUtil;
import com.velbeno.res.R;

public final class EmotionTextWatcher extends EmojiDisplay {
    /** Display mode bit: emotion codes are shown as images. */
    public static final int DISPLAY_EMOTIONS = 1;

    private int displayMode = DISPLAY_EMOTIONS;
    /** Whether mentioned users are shown by their alias; set by the editor from its arguments. */
    public boolean mShowUserAlias;

    public EmotionTextWatcher(@NonNull TextView tv) {
        super(tv);
    }

    /** DISPLAY_* bits of what is formatted; other bits are kept but not used here. */
    public void setDisplayMode(int mode) {
        displayMode = mode;
    }

    @Override
    protected boolean isEmojiEnabled() {
        return (displayMode & DISPLAY_EMOTIONS) != 0;
    }

    @Override
    public final void format(Editable editable) {
        // May be null if the view has been collected; later steps must tolerate that.
        TextView textView = this.textViewRef.get();
        if (editable == null) {
            return;
        }
        int length = editable.length();
        // isProcessing stays true for the whole pass. It is not reset in a finally block, so an
        // exception from formatEmojis leaves it set.
        this.isProcessing = true;
        try {
            preFormat(editable, textView, editable.toString());
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (isEmojiEnabled()) {
            // formatEmojis is the only step not wrapped in try/catch, so its exceptions propagate.
            formatEmojis(editable, textView, 0, length);
        }

        if (isRangeFormatEnabled()) {
            try {
                formatRange(editable, 0, length);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        if (isPostFormatEnabled()) {
            try {
                postFormat(editable, textView, editable.toString());
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        // Re-applies the current selection after spans are replaced, so the cursor stays where it
        // was.
        try {
            if (textView instanceof EditText) {
                int selectionStart = textView.getSelectionStart();
                int selectionEnd = textView.getSelectionEnd();
                ((EditText) textView).setSelection(selectionStart, selectionEnd);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        this.isProcessing = false;
    }

    @Override
    protected final void formatEmojis(Editable editable, TextView textView, int start, int end) {
        // Always starts at 0 and ignores the start argument. The big-size flag is read from the
        // view tag, and a missing tag means small. A collected view gets no spans.
        if (textView == null) {
            return;
        }
        EmotionSpanUtil.applyEmotionSpans(editable, textView, 0, end, textView.getTag(R.id.tag_emojiTextView_to_get_bigger) != null && ((Boolean) textView.getTag(R.id.tag_emojiTextView_to_get_bigger)).booleanValue());
    }
}
