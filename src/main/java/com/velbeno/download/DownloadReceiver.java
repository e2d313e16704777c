/*
 * Maps the three notification actions to DownloadManager calls on the task id carried in the
 * intent.
 */
package com.velbeno.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Carries out the pause, resume and cancel buttons of the download notification.
 */
public final class DownloadReceiver extends BroadcastReceiver {
    private static final String ACTION_PAUSE = "com.velbeno.download.PAUSE";
    private static final String ACTION_RESUME = "com.velbeno.download.RESUME";
    private static final String ACTION_CANCEL = "com.velbeno.download.CANCEL";
    private static final String EXTRA_TASK_ID = "task_id";

    public static Intent buildPauseIntent(Context context, int taskId) {
        return build(context, ACTION_PAUSE, taskId);
    }

    public static Intent buildResumeIntent(Context context, int taskId) {
        return build(context, ACTION_RESUME, taskId);
    }

    public static Intent buildCancelIntent(Context context, int taskId) {
        return build(context, ACTION_CANCEL, taskId);
    }

    private static Intent build(Context context, String action, int taskId) {
        // An explicit intent aimed at this receiver, with the action naming the operation and the
        // id as an int extra.
        return new Intent(context, DownloadReceiver.class).setAction(action).putExtra(EXTRA_TASK_ID, taskId);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Without the extra the id reads as 0; DownloadManager does nothing for ids it does not
        // hold.
        int taskId = intent.getIntExtra(EXTRA_TASK_ID, 0);
        // String.valueOf turns a null action into the text null, so the string switch cannot throw
        // and falls to default.
        String action = String.valueOf(intent.getAction());
        switch (action) {
            case ACTION_PAUSE:
                DownloadManager.getInstance().pause(taskId);
                break;
            case ACTION_RESUME:
                DownloadManager.getInstance().resume(taskId);
                break;
            case ACTION_CANCEL:
                // cancel also drops the task from the manager's map, so a later pause or resume
                // for this id does nothing.
                DownloadManager.getInstance().cancel(taskId);
                break;
            default:
                break;
        }
    }
}
