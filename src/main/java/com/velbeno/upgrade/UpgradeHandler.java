/*
 * Contract for running an upgrade on the UI thread: startUpgrade begins a run, and setCallback
 * takes the receiver for the check's info. Only the config and the callback are marked non-null.
 */
package com.velbeno.upgrade;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

public interface UpgradeHandler {

    @UiThread
    void startUpgrade(@NonNull UpgradeConfig config, DownloadListener listener, UpgradeView view, Activity activity);

    @UiThread
    void setCallback(@NonNull UpgradeCallback callback);

}
