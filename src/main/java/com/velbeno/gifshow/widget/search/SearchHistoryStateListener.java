package com.velbeno.gifshow.widget.search;

import com.velbeno.gifshow.recycler.PageStateListener;

/** Local history loads at once and cannot fail over the network, so its list shows no loading, empty or error tips. */
public class SearchHistoryStateListener implements PageStateListener {
    @Override public void onReset() { }
    @Override public void onLoadStart() { }
    @Override public void onLoadFinish(boolean firstPage) { }
    @Override public void onEmpty() { }
    @Override public void onLoadError(boolean errShow, Throwable th) { }
    @Override public void onRefresh() { }
    @Override public void onLoadMore() { }
}
