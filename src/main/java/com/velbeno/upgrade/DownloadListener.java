package com.velbeno.upgrade;

import androidx.annotation.UiThread;

/**
 * Told each stage of one upgrade run; each callback runs on the UI thread.
 */
public interface DownloadListener {
    @UiThread
    void onStart();

    /**
     * The server has answered the check.
     */
    @UiThread
    void onServerInfo();

    @UiThread
    void onDialogShow();

    @UiThread
    void onDownloadStart();

    @UiThread
    void onDownloadFinish();

    /**
     * The run is over; the value is the status code of how it ended.
     */
    @UiThread
    void onEnd(int status);
}
