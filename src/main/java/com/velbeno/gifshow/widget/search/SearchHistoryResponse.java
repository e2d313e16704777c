package com.velbeno.gifshow.widget.search;

import com.velbeno.gifshow.retrofit.response.ListResponse;

import java.util.List;

/** The stored history of one key as one page; local history has no further page. */
public class SearchHistoryResponse implements ListResponse<SearchHistoryData> {
    private final List<SearchHistoryData> items;

    public SearchHistoryResponse(List<SearchHistoryData> items) {
        this.items = items;
    }

    @Override
    public List<SearchHistoryData> getItems() {
        return items;
    }

    @Override
    public boolean hasMore() {
        return false;
    }
}
