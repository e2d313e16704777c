/*
 * Filters emotion clicks on a page before passing them to the page's layout helper: rapid repeats
 * are dropped, and loading or spacing placeholder items are never selected.
 */
package com.velbeno.plugin.emotion.presenter;

import android.os.SystemClock;

import com.velbeno.plugin.emotion.adapter.EmotionAdapter;
import com.velbeno.plugin.emotion.adapter.helper.EmotionLayoutHelper;
import com.velbeno.plugin.emotion.data.EmojiData;

final class EmojiPageClickListener implements EmotionAdapter.EmotionClickListener {
    private final EmojiPagePresenter mPresenter;

    @Override
    public final void onEmotionClick(EmojiData emotionItem) {
        EmotionLayoutHelper layoutHelper = mPresenter.layoutHelper;
        // Without an injected helper every click is dropped.
        if (layoutHelper != null) {
            // Clicks within 100 ms of the last accepted one are ignored
            boolean shouldIgnore = true;
            // lastShownTime is static, so the window spans all pages, and it moves on every
            // accepted click, placeholders included. Taps at 1000, 1080 and 1150 ms pass, drop and
            // pass.
            if (SystemClock.elapsedRealtime() - EmojiPagePresenter.lastShownTime > 100L) {
                shouldIgnore = false;
                EmojiPagePresenter.lastShownTime = SystemClock.elapsedRealtime();
            }
            if (!shouldIgnore &&
                    !"[my_loading]".equals(emotionItem.code) &&
                    !"[my_spacing]".equals(emotionItem.code)) {
                layoutHelper.onEmotionSelected(emotionItem);
            }
        }
    }

    EmojiPageClickListener(EmojiPagePresenter presenter) {
        mPresenter = presenter;
    }
}
