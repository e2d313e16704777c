package com.velbeno.gifshow.widget.search;

/** Changes a history list asks of its owner. */
public interface SearchHistoryListener {
    void remove(SearchHistoryData history);

    void clearHistory();
}
