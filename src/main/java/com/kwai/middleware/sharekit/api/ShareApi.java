/*
 * Contract each platform implements for ShareManager: report installation, accept or reject a
 * request's type and flags, and perform the share through the callback.
 */
package com.kwai.middleware.sharekit.api;

import androidx.annotation.WorkerThread;
import androidx.fragment.app.FragmentActivity;

import com.kwai.middleware.sharekit.model.ShareRequest;

public interface ShareApi {

    @WorkerThread
    void share(final FragmentActivity fragmentActivity,
               final ShareRequest shareRequest,
               final ShareCallback shareCallback);

    boolean isInstalled();

    boolean canShare(final int shareType, final boolean throughSystemShare, final boolean onlyClientShare);
}
