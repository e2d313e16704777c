/*
 * Builds download notifications from caller-supplied RemoteViews and posts them through a
 * main-looper handler whose messages are keyed by task id, so only the newest pending post per
 * task survives. The handler cancels notifications for tasks that are missing from the download
 * manager or canceled. It also spaces updates per task at least 110 ms apart unless a message is
 * marked instant. Completed notifications open the downloaded file, with URI grants given to apps
 * that can view it. The class also supplies pause, resume and cancel broadcast intents and small
 * formatting helpers.
 */
package com.velbeno.download;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.SparseArray;
import android.widget.RemoteViews;

import androidx.annotation.DrawableRes;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.velbeno.utility.NumberFormatter;

import java.io.File;
import java.util.Locale;

public final class NotificationHelper {
    /**
     * One static handler serves all posts and is bound to the main looper, so handleMessage always
     * runs on the main thread whatever thread posts.
     */
    private static final Handler handler = new NotificationHandler();

    public static void sendOngoingNotification(DownloadTask task, RemoteViews remoteViews, @DrawableRes int smallIcon, boolean ongoing) {
        // Overrides buildNotification's setOngoing(false), so this notification stays ongoing
        // whatever the ongoing argument says; that argument only travels in arg1, which the
        // handler reads as "skip the throttle".
        NotificationCompat.Builder notification = buildNotification(remoteViews, smallIcon).setOngoing(true);
        // A completed task gets arg2 = 1, which makes the handler cancel the old notification
        // before posting this one.
        boolean cancelBeforeNotify = task.isCompleted();

        // Dropping queued messages for this id first, including delayed throttled copies, leaves
        // only this newest notification pending for the task.
        handler.removeMessages(task.getId());
        Message message = handler.obtainMessage(task.getId(), (ongoing ? 1 : 0), (cancelBeforeNotify ? 1 : 0), notification.build());
        message.sendToTarget();
    }

    public static void sendCompletedNotification(DownloadTask task, RemoteViews remoteViews, @DrawableRes int smallIcon) {
        // Auto-cancel removes the notification when the user taps it.
        NotificationCompat.Builder notification = buildNotification(remoteViews, smallIcon).setAutoCancel(true);

        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // getFileUri picks a FileProvider content Uri on Android N and later, and a plain file Uri
        // below that.
        final Uri fileUri = getFileUri(new File(task.mBaseDownloadTask.getTargetFilePath()));
        intent.setDataAndType(fileUri, NumberFormatter.getMimeType(task.mBaseDownloadTask.getFilename()));
        // Grant access to the file to every app that can open it
        Context context = DownloadEnvironment.getContext();
        for (final ResolveInfo resolveInfo
                : context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
            context.grantUriPermission(resolveInfo.activityInfo.packageName, fileUri,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // The task id as request code keeps each task's PendingIntent separate, and
        // FLAG_UPDATE_CURRENT refreshes an existing one's data instead of keeping stale extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, task.getId(), intent, PendingIntent.FLAG_UPDATE_CURRENT);

        notification.setContentIntent(pendingIntent);

        handler.removeMessages(task.getId());
        // arg1 = 1 and arg2 = 1: posted without throttling, after the previous notification for
        // this id is cancelled.
        Message message = handler.obtainMessage(task.getId(), 1, 1, notification.build());
        message.sendToTarget();
    }

    private static NotificationCompat.Builder buildNotification(RemoteViews remoteViews, @DrawableRes int smallIcon) {
        final NotificationCompat.Builder builder;
        Context context = DownloadEnvironment.getContext();
        // On Android 8.0 and later a channel must exist before posting. Re-creating the same
        // channel id on every build is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {// Android 8.0
            // IMPORTANCE_LOW shows the notification without sound.
            NotificationChannel channel = new NotificationChannel("notify_channel_download", context.getString(com.velbeno.gifshow.AppResources.Values.Strings.app_name), NotificationManager.IMPORTANCE_LOW);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
            builder = new NotificationCompat.Builder(context, "notify_channel_download");
        } else {
            builder = new NotificationCompat.Builder(context);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        }
        // Ongoing defaults to false here; the two senders override it as needed.
        builder.setContent(remoteViews)
                .setWhen(System.currentTimeMillis())
                .setOngoing(false)
                .setSmallIcon(smallIcon);
        return builder;
    }

    /**
     * Paused or errored tasks get a resume broadcast and all others get a pause broadcast, so the
     * action button toggles with the task state.
     */
    public static PendingIntent createActionIntent(DownloadTask task) {
        Intent intent;
        if (isPausedOrError(task)) {
            intent = DownloadReceiver.buildResumeIntent(DownloadEnvironment.getContext(), task.getId());
        } else {
            intent = DownloadReceiver.buildPauseIntent(DownloadEnvironment.getContext(), task.getId());
        }
        return PendingIntent.getBroadcast(DownloadEnvironment.getContext(), task.getId(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public static PendingIntent createCancelIntent(DownloadTask task) {
        Intent intent = DownloadReceiver.buildCancelIntent(DownloadEnvironment.getContext(), task.getId());
        return PendingIntent.getBroadcast(DownloadEnvironment.getContext(), task.getId(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public static boolean isPausedOrError(DownloadTask task) {
        return task.isPaused() ||
                task.isError();
    }

    /**
     * Converts bytes to megabytes with two decimals. For example, 1572864 / 1024 / 1024 gives
     * "1.50MB". Locale.US keeps the decimal point a '.', and float arithmetic loses precision on
     * very large sizes.
     */
    public static String formatSize(long totalBytes) {
        return String.format(Locale.US, "%.2fMB", 1.0f * totalBytes / 1024 / 1024);
    }

    /**
     * Case-sensitive, so "APP.APK" does not match.
     */
    public static boolean isApkFile(String filename) {
        return filename.endsWith(".apk");
    }

    public static Uri getFileUri(File file) {
        Uri fileUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority "<package>.fileprovider" must match a FileProvider declared in the app
            // manifest, or getUriForFile throws.
            fileUri = FileProvider.getUriForFile(DownloadEnvironment.getContext(), DownloadEnvironment.getContext().getPackageName() + ".fileprovider", file);
        } else {
            fileUri = Uri.fromFile(file);
        }
        return fileUri;
    }

    private static final class NotificationHandler extends Handler {
        /**
         * Time of the last actual post for each task id; entries are only ever added or
         * overwritten.
         */
        private final SparseArray<Long> lastNotifyTimes = new SparseArray<>();

        public NotificationHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public final void handleMessage(Message msg) {
            // msg.what carries the task id and also serves as the notification id.
            DownloadTask task = DownloadManager.getInstance().taskMap.get(msg.what);
            boolean instant = msg.arg1 == 1;
            Long lastTime = lastNotifyTimes.get(msg.what);
            NotificationManager notificationManager = (NotificationManager) DownloadEnvironment.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager == null) {
                return;
            }
            // Also clears pending messages for the id, so a delayed throttled copy can't re-post a
            // notification for a task that is gone.
            if (task == null || task.isCanceled()) {
                removeMessages(msg.what);
                notificationManager.cancel(msg.what);
                return;
            }

            // Example: last post at t=1000 and this message arrives at t=1050, so a copy is
            // re-sent 1000 + 110 - 1050 = 60 ms later. The copy is needed because the looper
            // recycles msg once this method returns.
            if (!instant && lastTime != null &&
                    System.currentTimeMillis() - lastTime < 110
            ) {
                sendMessageDelayed(Message.obtain(msg), lastTime + 110 - System.currentTimeMillis());
                return;
            }

            // Cancelling first makes the system post the notification anew instead of updating the
            // existing one in place.
            if (msg.arg2 == 1) {
                notificationManager.cancel(msg.what);
            }
            notificationManager.notify(msg.what, (Notification) msg.obj);
            lastNotifyTimes.put(msg.what, System.currentTimeMillis());
        }
    }
}
