/*
 * Wraps one FileDownloader task: the constructor turns the request into the library task's path,
 * re-download and Wi-Fi settings, and the inner Listener fans each library callback out to every
 * added TaskListener, then refreshes the notification when the request asked for one. submit,
 * pause and cancel drive the library task; mCanceled marks a user cancel so the later paused
 * callback hands the notification to cancelIfCanceled instead of refreshing it. A completed apk
 * can be passed to the system installer.
 */
package com.velbeno.download;

import android.content.Intent;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One download: a FileDownloader task built from a {@link DownloadRequest}, whose progress goes to
 * the added listeners and, unless hidden, to the download notification.
 */
public class DownloadTask {
    /**
     * Read directly by DownloadNotifier2 for the byte counts.
     */
    public final BaseDownloadTask mBaseDownloadTask;
    private final DownloadRequest mRequest;
    /**
     * Copy-on-write so callbacks can iterate while addListener runs, without locking or
     * ConcurrentModificationException.
     */
    private final List<TaskListener> mListeners = new CopyOnWriteArrayList<>();
    /**
     * Volatile so a cancel made on one thread is seen by isRunning and the paused callback on
     * another.
     */
    private volatile boolean mCanceled;

    public DownloadTask(DownloadRequest request) {
        mRequest = request;
        String dir = getDestinationDir();
        // Without a file name the path is treated as a directory and the library names the file
        // itself.
        boolean pathIsDir = request.mDestinationFileName == null;
        // Re-download is forced unless the request opted out; Wi-Fi is required only when the
        // allowed types equal NETWORK_WIFI exactly, so 2 waits for Wi-Fi while 3 (mobile plus
        // Wi-Fi) and 0 do not.
        mBaseDownloadTask = FileDownloader.getImpl().create(request.mUrl)
                .setPath(pathIsDir ? dir : new File(dir, request.mDestinationFileName).getPath(), pathIsDir)
                .setForceReDownload(!request.mIsNotForceReDownload)
                .setWifiRequired(request.mAllowedNetworkTypes == NETWORK_WIFI)
                .setTag(request.mTag)
                .setListener(new Listener());
    }

    public int getId() {
        return mBaseDownloadTask.getId();
    }

    public Object getTag() {
        return mRequest.mTag;
    }

    public String getDestinationDir() {
        // The request's directory wins over the default set by DownloadManager.init; null when
        // neither is set.
        if (mRequest.mDestinationDir != null) {
            return mRequest.mDestinationDir;
        }
        File dir = DownloadEnvironment.getDirectory();
        return dir == null ? null : dir.getPath();
    }

    public String getTargetFilePath() {
        return mBaseDownloadTask.getTargetFilePath();
    }

    public void addListener(TaskListener listener) {
        if (listener != null) {
            mListeners.add(listener);
        }
    }

    /** Starts (or restarts) the transfer and returns the task id. */
    public int submit() {
        // Clearing the flag first lets a canceled task run again.
        mCanceled = false;
        if (mBaseDownloadTask.isUsing()) {
            // A library task that has already been started has to be reset by reuse before start
            // will run it again, which is how resume restarts a paused transfer.
            mBaseDownloadTask.reuse();
        }
        mBaseDownloadTask.start();
        return getId();
    }

    public void pause() {
        mBaseDownloadTask.pause();
    }

    public void cancel() {
        // The flag is set before pause so that the resulting paused callback takes the cancel
        // branch.
        mCanceled = true;
        mBaseDownloadTask.pause();
        for (TaskListener listener : mListeners) {
            listener.onReset();
        }
        // Removes the notification by task id right away.
        DownloadNotifier.getInstance().cancelNotification(getId());
    }

    public boolean isCanceled() {
        return mCanceled;
    }

    public boolean isRunning() {
        // False after cancel even while the library status is still one of its in-progress states.
        return !mCanceled && FileDownloadStatus.isIng(mBaseDownloadTask.getStatus());
    }

    public boolean isCompleted() {
        return mBaseDownloadTask.getStatus() == FileDownloadStatus.completed;
    }

    public boolean isError() {
        return mBaseDownloadTask.getStatus() == FileDownloadStatus.error;
    }

    public boolean isPaused() {
        return mBaseDownloadTask.getStatus() == FileDownloadStatus.paused;
    }

    private boolean isNotificationVisible() {
        return mRequest.mNotificationVisibility != 0;
    }

    private void notifyProgress(boolean ongoing) {
        if (isNotificationVisible()) {
            DownloadNotifier.getInstance().updateNotification(this, ongoing);
        }
    }

    private void installApk() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK because the context stored by DownloadManager.init is the application context,
        // which cannot start an activity without it; the read grant lets the installer open the
        // file URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(NotificationHelper.getFileUri(new File(getTargetFilePath())),
                "application/vnd.android.package-archive");
        DownloadEnvironment.getContext().startActivity(intent);
    }

    private final class Listener extends FileDownloadListener {
        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            // Each listener has its status set just before the matching event call; pending then
            // posts the notification as ongoing, progress below as not ongoing.
            for (TaskListener listener : mListeners) {
                listener.setStatus(FileDownloadStatus.pending);
                listener.onPrepare(DownloadTask.this);
            }
            notifyProgress(true);
        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            for (TaskListener listener : mListeners) {
                listener.setStatus(FileDownloadStatus.progress);
                listener.onProgress(DownloadTask.this, soFarBytes, totalBytes);
            }
            notifyProgress(false);
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            for (TaskListener listener : mListeners) {
                listener.setStatus(FileDownloadStatus.completed);
                listener.onComplete(DownloadTask.this);
            }
            if (isNotificationVisible()) {
                DownloadNotifier.getInstance().refreshNotification(DownloadTask.this);
            }
            // Install runs only after listeners and the notification are updated, and only when
            // the request asked for it and the target is an apk.
            if (mRequest.mInstallAfterDownload && NotificationHelper.isApkFile(getTargetFilePath())) {
                installApk();
            }
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            // Listeners get only the paused status and no event call; a user cancel reaches them
            // through onReset in cancel.
            for (TaskListener listener : mListeners) {
                listener.setStatus(FileDownloadStatus.paused);
            }
            // A canceled task's notification goes to cancelIfCanceled rather than being refreshed.
            if (mCanceled) {
                DownloadNotifier.getInstance().cancelIfCanceled(DownloadTask.this);
            } else if (isNotificationVisible()) {
                DownloadNotifier.getInstance().refreshNotification(DownloadTask.this);
            }
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            for (TaskListener listener : mListeners) {
                listener.setStatus(FileDownloadStatus.error);
                listener.onError(DownloadTask.this, e);
            }
            if (isNotificationVisible()) {
                DownloadNotifier.getInstance().refreshNotification(DownloadTask.this);
            }
        }

        @Override
        protected void warn(BaseDownloadTask task) {
        }
    }

    /** Bits of DownloadRequest.setAllowedNetworkTypes: mobile data, Wi-Fi. */
    public static final int NETWORK_MOBILE = 1;
    public static final int NETWORK_WIFI = 2;

    /** What to download and where; built by the caller, read by the task. */
    public static class DownloadRequest {
        /**
         * Package-private fields read by DownloadTask; only the URL is required, and every other
         * field keeps its zero default until a setter runs, so by default the download is forced
         * to re-download, shows no notification and allows any network.
         */
        final String mUrl;
        String mDestinationDir;
        String mDestinationFileName;
        int mNotificationVisibility;
        boolean mInstallAfterDownload;
        boolean mIsNotForceReDownload;
        Object mTag;
        int mAllowedNetworkTypes;

        public DownloadRequest(String url) {
            mUrl = url;
        }

        public DownloadRequest setDestinationDir(String dir) {
            mDestinationDir = dir;
            return this;
        }

        public DownloadRequest setDestinationFileName(String fileName) {
            mDestinationFileName = fileName;
            return this;
        }

        /** 0 hides the notification; any other value shows it. */
        public DownloadRequest setNotificationVisibility(int visibility) {
            mNotificationVisibility = visibility;
            return this;
        }

        public DownloadRequest setInstallAfterDownload(boolean install) {
            mInstallAfterDownload = install;
            return this;
        }

        public DownloadRequest setIsNotForceReDownload(boolean notForce) {
            mIsNotForceReDownload = notForce;
            return this;
        }

        /** NETWORK_* bits; Wi-Fi alone makes the task wait for Wi-Fi, 0 allows any network. */
        public DownloadRequest setAllowedNetworkTypes(int types) {
            mAllowedNetworkTypes = types;
            return this;
        }

        public DownloadRequest setTag(Object tag) {
            mTag = tag;
            return this;
        }
    }
}
