package com.velbeno.download;

import android.content.Context;

import com.velbeno.download.throttle.ThrottleConfig;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.OkHttpClient;

/**
 * Starts downloads and keeps every started task by id, so notifications and their pause, resume and
 * cancel actions can find it.
 */
public final class DownloadManager {
    private static final DownloadManager INSTANCE = new DownloadManager();

    public static ThrottleConfig throttleConfig;

    public final Map<Integer, DownloadTask> taskMap = new ConcurrentHashMap<>();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    /** Sets the context, the default directory and the notification drawer for all downloads. */
    public static void init(Context context, File directory, DownloadNotificationListener notificationListener) {
        DownloadEnvironment.context = context.getApplicationContext();
        DownloadEnvironment.directory = directory;
        DownloadNotifier.getInstance().delegate = notificationListener;
    }

    /** The HTTP client the download connections are built on. */
    public static OkHttpClient.Builder getOkHttpClient() {
        return new OkHttpClient.Builder().followRedirects(true).followSslRedirects(true);
    }

    public int start(DownloadTask.DownloadRequest request, TaskListener listener) {
        DownloadTask task = new DownloadTask(request);
        task.addListener(listener);
        taskMap.put(task.getId(), task);
        return task.submit();
    }

    public void pause(int id) {
        DownloadTask task = taskMap.get(id);
        if (task != null) {
            task.pause();
        }
    }

    public void resume(int id) {
        DownloadTask task = taskMap.get(id);
        if (task != null) {
            task.submit();
        }
    }

    public void cancel(int id) {
        DownloadTask task = taskMap.remove(id);
        if (task != null) {
            task.cancel();
        }
    }
}
