package com.velbeno.gifshow.recycler;

/**
 * Load-state callbacks. Both onEmpty and onError report whether the list is empty.
 */
public interface LoadStateListener {
    void onStart();

    void onDetach();

    void onRetry();

    void onEmpty(boolean isEmpty);

    void onRelease();

    void onError(boolean isEmpty, Throwable error);

    void onComplete();
}
