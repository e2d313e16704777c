/*
 * Deletes one search-history row when its close icon is clicked. It removes the word from the
 * stored history list, then removes the entry from the page list and the adapter. Every value is
 * read from the presenter at click time.
 */
package com.velbeno.gifshow.tube2.search.history;

import android.text.TextUtils;
import android.view.View;

import com.velbeno.gifshow.widget.SearchHistoryManager;
import com.velbeno.gifshow.widget.search.SearchKeywordSource;
import com.velbeno.utility.singleton.SingletonManager;

final class SearchHistoryDeleteListener implements View.OnClickListener {

    private final TubeSearchHistoryPresenter presenter;

    @Override
    public final void onClick(View view) {
        // Nothing happens unless the host fragment implements SearchKeywordSource, because the
        // storage key comes from it.
        if (this.presenter.fragment instanceof SearchKeywordSource) {
            SearchHistoryManager searchHistoryManager = SingletonManager.get(SearchHistoryManager.class);
            SearchKeywordSource searchKeywordSource = (SearchKeywordSource) this.presenter.fragment;
            String key = searchKeywordSource.getSearchKeyword();
            String searchWord = this.presenter.history.mSearchWord;
            // An empty word skips the storage update, but the row is still removed from the page
            // list and adapter below.
            if (!TextUtils.isEmpty(searchWord)) {
                // Only the first matching entry is removed, under the manager's lock, so a save
                // running meanwhile is not overwritten.
                searchHistoryManager.removeHistory(key, searchWord);
            }
            this.presenter.pageList.remove(this.presenter.history);
            // adapterPosition must have been injected; its Integer is unboxed here.
            this.presenter.adapter.removeAt(this.presenter.adapterPosition.get().intValue());
            this.presenter.adapter.notifyDataSetChanged();
        }
    }

    SearchHistoryDeleteListener(TubeSearchHistoryPresenter presenter) {
        this.presenter = presenter;
    }
}
