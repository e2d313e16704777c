/*
 * Turns each task update into a custom RemoteViews layout and hands it with the small icon to
 * NotificationHelper, choosing the completed or the ongoing form from the task state.
 */
package com.velbeno.download;

import android.content.Context;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.DrawableRes;

import com.velbeno.gifshow.R;

import java.io.File;

/**
 * Draws the download notification: file name, progress and a pause or resume button while running,
 * a tap-to-install (apk) or tap-to-open notice when done.
 */
public final class DownloadNotifier2 implements DownloadNotificationListener {
    /**
     * Resource id of the status-bar icon, fixed at construction and used for every notification.
     */
    @DrawableRes
    private final int mSmallIcon;

    public DownloadNotifier2(@DrawableRes int smallIcon) {
        mSmallIcon = smallIcon;
    }

    @Override
    public void onTaskRunningUpdate(DownloadTask task, boolean ongoing) {
        // The caller's ongoing flag passes through unchanged.
        NotificationHelper.sendOngoingNotification(task, buildViews(task), mSmallIcon, ongoing);
    }

    @Override
    public void onTaskUpdated(DownloadTask task) {
        if (task.isCompleted()) {
            NotificationHelper.sendCompletedNotification(task, buildViews(task), mSmallIcon);
        } else {
            // Any unfinished state, paused or failed included, is sent as ongoing.
            NotificationHelper.sendOngoingNotification(task, buildViews(task), mSmallIcon, true);
        }
    }

    private RemoteViews buildViews(DownloadTask task) {
        Context context = DownloadEnvironment.getContext();
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.notification_download);
        String path = task.getTargetFilePath();
        // Title is the last path segment of the target file, or empty while the path is unknown.
        views.setTextViewText(R.id.download_notification_title, path == null ? "" : new File(path).getName());
        if (task.isCompleted()) {
            views.setTextViewText(R.id.download_notification_text, context.getString(path != null && NotificationHelper.isApkFile(path)
                    ? R.string.download_apk_success_prompt : R.string.download_file_success_prompt));
            // A finished task has nothing to pause or resume, so the action button is hidden.
            views.setViewVisibility(R.id.download_notification_action, View.GONE);
            return views;
        }
        boolean stopped = NotificationHelper.isPausedOrError(task);
        String progress = NotificationHelper.formatSize(task.mBaseDownloadTask.getLargeFileSoFarBytes())
                + " / " + NotificationHelper.formatSize(task.mBaseDownloadTask.getLargeFileTotalBytes());
        // Paused or failed tasks show only the byte counts; running ones prefix them with the
        // downloading label.
        views.setTextViewText(R.id.download_notification_text, stopped ? progress : context.getString(R.string.downloading) + " " + progress);
        // The button text follows the state, while the same intent from createActionIntent is
        // attached in both cases.
        views.setTextViewText(R.id.download_notification_action, context.getString(stopped ? R.string.download_resume : R.string.download_pause));
        views.setOnClickPendingIntent(R.id.download_notification_action, NotificationHelper.createActionIntent(task));
        return views;
    }
}
