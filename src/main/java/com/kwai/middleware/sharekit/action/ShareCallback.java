/*
 * Receives the start, failure or success of one share run by a ShareHandler.
 */
package com.kwai.middleware.sharekit.action;

public interface ShareCallback {

    void onStart();

    void onError(Throwable e);

    void onSuccess();
}
