package com.velbeno.download;

import android.widget.RemoteViews;

import androidx.annotation.DrawableRes;

import java.io.File;

/**
 * Draws the download notification: file name and progress while running, a tap-to-open notice when
 * done.
 */
public final class DownloadNotifier2 implements DownloadNotificationListener {
    @DrawableRes
    private final int mSmallIcon;

    public DownloadNotifier2(@DrawableRes int smallIcon) {
        mSmallIcon = smallIcon;
    }

    @Override
    public void onTaskRunningUpdate(DownloadTask task, boolean ongoing) {
        NotificationHelper.sendOngoingNotification(task, buildViews(task), mSmallIcon, ongoing);
    }

    @Override
    public void onTaskUpdated(DownloadTask task) {
        if (task.isCompleted()) {
            NotificationHelper.sendCompletedNotification(task, buildViews(task), mSmallIcon);
        } else {
            NotificationHelper.sendOngoingNotification(task, buildViews(task), mSmallIcon, true);
        }
    }

    private RemoteViews buildViews(DownloadTask task) {
        RemoteViews views = new RemoteViews(DownloadEnvironment.getContext().getPackageName(),
                android.R.layout.simple_list_item_2);
        String path = task.getTargetFilePath();
        views.setTextViewText(android.R.id.text1, path == null ? "" : new File(path).getName());
        String progress = NotificationHelper.formatSize(task.mBaseDownloadTask.getLargeFileSoFarBytes())
                + " / " + NotificationHelper.formatSize(task.mBaseDownloadTask.getLargeFileTotalBytes());
        views.setTextViewText(android.R.id.text2, progress);
        views.setOnClickPendingIntent(android.R.id.text2, NotificationHelper.createActionIntent(task));
        return views;
    }
}
