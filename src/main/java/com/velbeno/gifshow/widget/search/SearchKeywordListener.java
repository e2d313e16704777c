package com.velbeno.gifshow.widget.search;

/** Told when a hot word is picked, with its title and id. */
public interface SearchKeywordListener {
    void onKeywordClick(String keyword, String id);
}
