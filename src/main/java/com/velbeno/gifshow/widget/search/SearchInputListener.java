package com.velbeno.gifshow.widget.search;

/** Told of every change of the text in the search box. */
public interface SearchInputListener {
    void onSearchTextChanged(String keyword);
}
