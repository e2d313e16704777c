/*
 * Callbacks for the stages of list loading: start, finish, error, refresh, load more, retry and
 * clear.
 */
package com.velbeno.gifshow.recycler;

public interface RecyclerListener {

    void onStart();

    void onFinish(boolean isEmpty);

    void onError(boolean isEmpty, Throwable e);

    void onRefresh();

    void onLoadMore();

    void onRetry();

    void onClear();
}
