/*
 * Forwards a click on a history row to the presenter's SearchActionListener, passing that row's
 * history entry.
 */
package com.velbeno.gifshow.tube2.search.history;

import android.view.View;

final class SearchHistoryItemClickListener implements View.OnClickListener {

    private final TubeSearchHistoryPresenter presenter;

    @Override
    public final void onClick(View view) {
        // Reads the presenter's fields at click time, so they must be injected by then.
        this.presenter.clickListener.onHistoryClick(this.presenter.history);
    }
    SearchHistoryItemClickListener(TubeSearchHistoryPresenter presenter) {
        this.presenter = presenter;
    }
}
