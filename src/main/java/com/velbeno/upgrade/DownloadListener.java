package com.velbeno.upgrade;

import androidx.annotation.UiThread;

/**
 * Each callback runs on the UI thread.
 */
public interface DownloadListener {
    @UiThread
    void onStart();

    /**
     * The value is a percentage.
     */
    @UiThread
    void onProgress(int percentage);

    @UiThread
    void onSuccess();

    @UiThread
    void onError();

    @UiThread
    void onCancel();

    @UiThread
    void onDismiss();
}
