package com.kwai.middleware.sharekit.api;

public interface ShareCallback {

    default void onStart() {}

    void onFailure(Throwable throwable);

    void onSuccess();

    void onCancel();
}
