package com.velbeno.gifshow.recycler;

/**
 * Shows a list page's load state: the loading indicator, the error, empty and no-more tips. The
 * refresh/isAutoRefresh flag tells a first load from a load-more.
 */
public interface LoadStateListener {
    void showLoading(boolean isAutoRefresh);

    void hideLoading();

    void showError(boolean isAutoRefresh, Throwable error);

    void showEmpty();

    void hideEmpty();

    void showNoMoreTips();

    void hideNoMoreTips();
}
