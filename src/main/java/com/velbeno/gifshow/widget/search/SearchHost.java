package com.velbeno.gifshow.widget.search;

/** A screen that stores its search history under its own key. */
public interface SearchHost {
    String getHistoryKey();
}
