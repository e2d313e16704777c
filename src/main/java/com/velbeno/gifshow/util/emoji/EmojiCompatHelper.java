/*
 * Runs text through the androidx EmojiCompat singleton so the emoji it supports get its spans.
 * Null, empty or failing input is returned as it came.
 */
package com.velbeno.gifshow.util.emoji;

import androidx.emoji.text.EmojiCompat;

final class EmojiCompatHelper {
    public static CharSequence process(CharSequence charSequence) {
        if (charSequence == null) {
            return null;
        }
        return processWithEmojiCompat(charSequence, 0, charSequence.length(), 0);
    }

    private static CharSequence processWithEmojiCompat(CharSequence charSequence, int start, int end, int i3) {
        if (charSequence == null || charSequence.length() == 0) {
            return charSequence;
        }
        if (end <= 0) {
            return charSequence;
        }
        try {
            // There is no cap on how many emoji are replaced. Any exception, such as
            // EmojiCompat.get() throwing while the library is not initialized, leaves the text
            // unchanged.
            return EmojiCompat.get().process(charSequence, 0, end, Integer.MAX_VALUE, 0);
        } catch (Exception unused) {
            return charSequence;
        }
    }
}
