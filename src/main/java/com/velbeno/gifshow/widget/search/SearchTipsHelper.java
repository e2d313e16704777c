package com.velbeno.gifshow.widget.search;

import com.velbeno.gifshow.recycler.LoadStateListener;

/** Hot words sit under the search box as plain words: their list shows no loading, empty or error tips. */
public class SearchTipsHelper implements LoadStateListener {
    @Override public void showLoading(boolean isAutoRefresh) { }
    @Override public void hideLoading() { }
    @Override public void showError(boolean isAutoRefresh, Throwable error) { }
    @Override public void showEmpty() { }
    @Override public void hideEmpty() { }
    @Override public void showNoMoreTips() { }
    @Override public void hideNoMoreTips() { }
}
