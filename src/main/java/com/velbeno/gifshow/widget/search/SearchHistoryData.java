package com.velbeno.gifshow.widget.search;

/** One stored search word; SearchHistoryManager keeps these as JSON, newest first. */
public class SearchHistoryData {
    public String mSearchWord;
    public long mSearchTime;
    public int mSearchCount;
    /** Group of the row in the history list: 1 for a suggested word, 2 for a searched word. */
    public transient int mHeaderId;
    public transient int mPosition;
}
