/*
 * Process-wide lazily created singleton that forwards task notification events to one replaceable
 * listener. Every method is synchronized on the instance, so delegate swaps and forwarded calls
 * don't interleave. Each call is silently dropped while no delegate is set.
 */
package com.velbeno.download;

public final class DownloadNotifier {
    private static final class InstanceHolder {
        private static final DownloadNotifier INSTANCE = new DownloadNotifier();
    }

    /**
     * Public, so a direct write here bypasses the synchronized setter.
     */
    public DownloadNotificationListener delegate;

    public static DownloadNotifier getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public final synchronized void setDelegate(DownloadNotificationListener delegate) {
        this.delegate = delegate;
    }

    /**
     * Cancels the notification of a canceled task when a delegate is set; cancelNotification is
     * itself a no-op without a delegate.
     */
    public final synchronized void cancelIfCanceled(DownloadTask task) {
        if (delegate != null
                && task.isCanceled()) {
            cancelNotification(task.getId());
        }
    }

    /**
     * With a delegate, a running task is forwarded along with the ongoing flag. Otherwise a
     * canceled task has its notification removed by id. Paused, completed or errored tasks produce
     * nothing here.
     */
    public final synchronized void updateNotification(DownloadTask task, boolean ongoing) {
        if (delegate != null &&
                task.isRunning()) {
            delegate.onTaskRunningUpdate(task, ongoing);
        } else if (task.isCanceled()) {
            cancelNotification(task.getId());
        }
    }

    public final synchronized void refreshNotification(DownloadTask task) {
        if (delegate != null) {
            delegate.onTaskUpdated(task);
        }
    }

    public final synchronized void cancelNotification(int taskId) {
        if (delegate != null) {
            delegate.cancelNotification(taskId);
        }
    }
}
