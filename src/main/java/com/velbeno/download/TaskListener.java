/*
 * Base for per-task lifecycle callbacks covering prepare, byte progress, error, completion and
 * reset, plus a status value set from outside and readable by subclasses.
 */
package com.velbeno.download;

public abstract class TaskListener {
    protected int status;

    public abstract void onPrepare(DownloadTask task);

    public abstract void onProgress(DownloadTask task, int downloadedBytes, int totalBytes);

    public abstract void onError(DownloadTask task, Throwable error);

    public abstract void onComplete(DownloadTask task);

    public abstract void onReset();

    public final void setStatus(int status) {
        this.status = status;
    }

}
