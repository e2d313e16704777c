package com.velbeno.gifshow.widget.search;

/** A history list that names the key its entries are stored under. */
public interface SearchKeywordSource {
    String getSearchKeyword();
}
