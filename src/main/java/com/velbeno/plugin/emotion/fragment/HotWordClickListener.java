/*
 * Click listener tied to one hot-word presenter and one word; on click it reads the presenter's
 * adapter hot word into a local, guarded by a null check, and returns.
 */
package com.velbeno.plugin.emotion.fragment;

import android.view.View;

final class HotWordClickListener implements View.OnClickListener {
    private final HotWordsAdapter.HotWordPresenter presenter;
    private final String word;

    HotWordClickListener(HotWordsAdapter.HotWordPresenter hotWordPresenter, String word) {
        this.presenter = hotWordPresenter;
        this.word = word;
    }

    @Override
    public final void onClick(View view) {
        HotWordsAdapter.HotWordPresenter hotWordPresenter = this.presenter;
        String str = this.word;
        if (hotWordPresenter.adapter.hotWord != null) {
            HotWordsAdapter.HotWord hotword = hotWordPresenter.adapter.hotWord;
        }
    }
}
