/*
 * Debounces a refresh: each emission cancels any pending message 1 on the fragment's handler and
 * reposts it 5000 ms later, so it fires only after 5 seconds without emissions.
 */
package com.velbeno.plugin.emotion.fragment;

import io.reactivex.functions.Consumer;

final class DelayedRefreshConsumer implements Consumer {
    private final EmotionEditorFragment fragment;

    DelayedRefreshConsumer(EmotionEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) {
        EmotionEditorFragment emotionEditorFragment = this.fragment;
        emotionEditorFragment.handler.removeMessages(1);
        emotionEditorFragment.handler.sendEmptyMessageDelayed(1, 5000);
    }
}
