package com.velbeno.gifshow.widget.search;

/** What a search-history list reports back to its search box: a picked entry, or a request to clear. */
public interface SearchActionListener {
    void onHistoryClick(SearchHistoryData history);

    void clearHistory();
}
