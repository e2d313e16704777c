/*
 * Defines one share target: isAvailable and canShare let a caller choose a handler for a share
 * type and the system-share and client-only options, and share runs a request with the hosting
 * activity on a worker thread, reporting through ShareCallback.
 */
package com.kwai.middleware.sharekit.action;

import androidx.annotation.WorkerThread;
import androidx.fragment.app.FragmentActivity;

import com.kwai.middleware.sharekit.model.ShareRequest;

public interface ShareHandler {


    /**
     * Is support share
     *
     * @return if support current pattern's share
     */
    boolean isAvailable();

    /**
     * Whether this handler can share with the given share type and options.
     */
    boolean canShare(int shareType, boolean systemShareSupported, boolean noClientShareSupported);

    /**
     * @param request share request
     * @param callback share callback
     */
    @WorkerThread
    void share(FragmentActivity fragmentActivity, ShareRequest request, ShareCallback callback);
}
