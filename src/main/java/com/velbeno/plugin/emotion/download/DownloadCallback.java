package com.velbeno.plugin.emotion.download;

import com.velbeno.download.DownloadTask;
import com.velbeno.download.TaskListener;

/**
 * A {@link TaskListener} for one emotion download, told in the terms the emotion code uses:
 * progress, completed, failed and canceled. Subclasses override what they need.
 */
public class DownloadCallback extends TaskListener {
    private DownloadTask task;

    @Override
    public void onPrepare(DownloadTask task) {
        this.task = task;
    }

    @Override
    public void onProgress(DownloadTask task, int downloadedBytes, int totalBytes) {
    }

    @Override
    public final void onError(DownloadTask task, Throwable error) {
        onFailed(task, error);
    }

    @Override
    public final void onComplete(DownloadTask task) {
        onCompleted(task);
    }

    /** A reset comes from DownloadTask.cancel, for the task this listener was prepared with. */
    @Override
    public final void onReset() {
        onCanceled(task);
    }

    public void onCompleted(DownloadTask task) {
    }

    public void onFailed(DownloadTask task, Throwable error) {
    }

    public void onCanceled(DownloadTask task) {
    }
}
