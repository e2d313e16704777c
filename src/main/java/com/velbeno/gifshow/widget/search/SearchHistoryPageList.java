/*
 * Turns the stored search history of one key into a single page of a paged list. The request reads
 * SearchHistoryManager on an IO thread, and each entry is tagged as a searched-word row with its
 * index. SearchHistoryResponse never reports more, so one load fills the list.
 */
package com.velbeno.gifshow.widget.search;

import com.velbeno.gifshow.page.RetrofitPageList;
import com.velbeno.gifshow.widget.SearchHistoryManager;
import com.velbeno.utility.singleton.SingletonManager;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/** Reads the history stored under one key off the main thread; entries are rows of group 2. */
public class SearchHistoryPageList extends RetrofitPageList<SearchHistoryResponse, SearchHistoryData> {
    private final String historyKey;

    public SearchHistoryPageList(String historyKey) {
        this.historyKey = historyKey;
    }

    @Override
    public Observable<SearchHistoryResponse> createRequest() {
        // fromCallable waits for subscription, so each load or refresh reads the history as stored
        // at that moment.
        return Observable.fromCallable(() -> new SearchHistoryResponse(
                SingletonManager.get(SearchHistoryManager.class).getHistory(historyKey)))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public void appendItems(SearchHistoryResponse page, List<SearchHistoryData> items) {
        // A refresh replaces the rows, so reloading never duplicates entries.
        if (shouldRefresh()) {
            items.clear();
        }
        for (SearchHistoryData data : page.getItems()) {
            data.mHeaderId = 2;
            // The index is taken before adding: with three rows already kept, the next row gets 3.
            data.mPosition = items.size();
            items.add(data);
        }
    }

    @Override
    public boolean checkHasMore(SearchHistoryResponse page) {
        return page.hasMore();
    }
}
