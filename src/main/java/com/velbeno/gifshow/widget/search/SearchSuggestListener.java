package com.velbeno.gifshow.widget.search;

/** Told when a suggestion row is picked. */
public interface SearchSuggestListener {
    void onSuggestionClicked(String keyword, String text);
}
