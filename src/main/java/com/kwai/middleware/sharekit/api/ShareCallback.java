package com.kwai.middleware.sharekit.api;

public interface ShareCallback extends com.kwai.middleware.sharekit.action.ShareCallback {

    default void onStart() {}

    void onFailure(Throwable throwable);

    void onSuccess();

    void onCancel();

    /** The share helpers report errors as onError; it is the same event as onFailure. */
    @Override
    default void onError(Throwable e) {
        onFailure(e);
    }
}
