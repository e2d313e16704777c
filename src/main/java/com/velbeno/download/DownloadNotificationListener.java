/*
 * Callback contract through which the notifier passes running and updated tasks to a notification
 * presenter. The default cancel looks up the system notification service through the shared
 * context.
 */
package com.velbeno.download;

import android.app.NotificationManager;
import android.content.Context;

public interface DownloadNotificationListener {
    void onTaskRunningUpdate(DownloadTask task, boolean ongoing);

    void onTaskUpdated(DownloadTask task);

    /**
     * Needs DownloadEnvironment's context to be set already, and does nothing when the
     * notification service lookup returns null.
     */
    default void cancelNotification(int notificationId) {
        NotificationManager notificationManager = (NotificationManager) DownloadEnvironment.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancel(notificationId);
        }
    }

}
