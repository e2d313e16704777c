package com.velbeno.gifshow.widget.search;

/** The screen behind a SearchLayout: runs searches and shows or hides their results. */
public interface SearchListener {
    void onSearch(String keyword, boolean resultShow);

    void onSearchTextChanged(String text);

    void onSearchBack();

    void updateResultVisibility();
}
