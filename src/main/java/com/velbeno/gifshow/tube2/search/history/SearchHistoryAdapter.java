/*
 * Serves a paged request whose single page is the local search history for a query, read from the
 * SearchHistoryManager singleton. onLoadItemFromResponse reshapes the loaded rows into at most two
 * list entries: one SearchHistoryList holding up to 20 numbered items, then a
 * SearchHistoryMoreItem when search banners are cached.
 */
package com.velbeno.gifshow.tube2.search.history;

import com.kwai.async.AppSchedulers;
import com.velbeno.gifshow.retrofit.page.PagedRequest;
import com.velbeno.gifshow.widget.SearchHistoryManager;
import com.velbeno.gifshow.widget.search.SearchHistoryData;
import com.velbeno.gifshow.widget.search.SearchHistoryResponse;
import com.velbeno.utility.singleton.SingletonManager;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SearchHistoryAdapter extends PagedRequest {
    private final SearchHistoryManager historyManager;
    private String query;

    public class SearchHistoryList {
        public List<SearchHistoryData> items = new ArrayList();
    }

    public final class SearchHistoryMoreItem {
    }

    public SearchHistoryAdapter(String str) {
        this.query = str;
        this.historyManager = SingletonManager.get(SearchHistoryManager.class);
    }

    @Override
    protected final Observable<SearchHistoryResponse> createRequest() {
        // The history read runs on AppSchedulers.ASYNC, and the response is observed on
        // AppSchedulers.MAIN.
        return Observable.fromCallable(new Callable<SearchHistoryResponse>() {
            @Override
            public final SearchHistoryResponse call() {
                return new SearchHistoryResponse(SearchHistoryAdapter.this.historyManager.getHistory(SearchHistoryAdapter.this.query));
            }
        }).subscribeOn(AppSchedulers.ASYNC).observeOn(AppSchedulers.MAIN);
    }

    private void appendHistory(SearchHistoryResponse searchHistoryResponse, List<Object> list) {
        // After the base implementation runs, every element of list is cast to SearchHistoryData,
        // so any other type throws ClassCastException.
        super.onLoadItemFromResponse(searchHistoryResponse, list);
        SearchHistoryList searchHistoryList = new SearchHistoryList();
        for (Object next : list) {
            searchHistoryList.items.add((SearchHistoryData) next);
        }
        list.clear();
        // Positions are numbered before truncation, so with 25 rows the items get 0 to 24 and the
        // 20 that are kept carry 0 to 19.
        for (int i = 0; i < searchHistoryList.items.size(); i++) {
            searchHistoryList.items.get(i).mPosition = i;
        }
        if (searchHistoryList.items.size() > 20) {
            ArrayList arrayList = new ArrayList(searchHistoryList.items.subList(0, 20));
            searchHistoryList.items.clear();
            searchHistoryList.items.addAll(arrayList);
        }
        // No wrapper is added for an empty history, yet the more item below can still appear on
        // its own.
        if (searchHistoryList.items.size() > 0) {
            list.add(searchHistoryList);
        }
        if (SearchBannerCache.getBanners() != null && SearchBannerCache.getBanners().size() > 0) {
            list.add(new SearchHistoryMoreItem());
        }
    }

    @Override
    protected final void onLoadItemFromResponse(Object obj, List list) {
        appendHistory((SearchHistoryResponse) obj, list);
    }
}
