/*
 * Applies a picked emotion to the presenter's edit field. The delete marker sends a backspace key.
 * Other text is inserted at the cursor or over the selection if the text limit allows, and items
 * with an icon are added to the recent list.
 */
package com.velbeno.plugin.emotion.presenter;

import android.text.TextUtils;
import android.view.KeyEvent;

import com.velbeno.plugin.emotion.adapter.EmotionPagerAdapter;
import com.velbeno.plugin.emotion.data.EmojiData;
import com.velbeno.plugin.emotion.widget.EmojiEditText;
import com.velbeno.utility.Log;

final class EmotionItemClickListener implements EmotionPagerAdapter.OnEmojiClickListener {
    private final EmotionPresenter mPresenter;

    @Override
    public final void onClick(EmojiData emotionItem) {
        EmotionPresenter presenter = mPresenter;
        // The delete marker is handled before the limit check, so it works even when the field is
        // full.
        if (emotionItem.code.equals("[my_delete]")) {
            presenter.mEmotionEdit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        } else if (presenter.mEmotionEdit.getText() == null || presenter.mArguments == null || presenter.mArguments.mTextLimit <= 0
                || presenter.mEmotionEdit.getText().length() + emotionItem.code.length() <= presenter.mArguments.mTextLimit) {
            // Reached only when there is no text, no arguments, no positive limit, or the result
            // stays within the limit. Example: limit 10, 8 characters present and a 7-character
            // item give 15, so nothing is inserted or recorded.
            EmojiEditText editText = presenter.mEmotionEdit;
            String text = emotionItem.code;
            if (!TextUtils.isEmpty(text)) {
                int start = editText.getSelectionStart();
                int selectionEnd = editText.getSelectionEnd();
                int end;
                // Selection ends are normalized: a missing end means a caret at start, and a
                // reversed pair such as 5 and 2 becomes the range 2 to 5.
                if (selectionEnd < 0) {
                    end = start;
                } else if (selectionEnd < start) {
                    end = start;
                    start = selectionEnd;
                } else {
                    end = selectionEnd;
                }
                try {
                    // An unfocused field with its caret at 0 gets the text at its end instead of
                    // at its start.
                    if (!editText.hasFocus() && start == 0 && end == 0) {
                        editText.append(text);
                    } else {
                        // Replace the current selection with the emotion text
                        editText.getText().replace(start, end, text);
                    }
                } catch (Throwable throwable) {
                    // A failed edit is only logged; the item is still added to the recent list
                    // below.
                    Log.e("EmotionItemClick", "insert failed", throwable);
                }
            }
            if (emotionItem.imageName != null && presenter.mRecentEmojis != null) {
                presenter.mRecentEmojis.add(emotionItem);
            }
        }
    }

    EmotionItemClickListener(EmotionPresenter presenter) {
        mPresenter = presenter;
    }
}
