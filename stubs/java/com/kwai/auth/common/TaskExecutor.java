// Stand-in for the Kwai OpenSDK (not served by any registry): runs a task on the main thread.
package com.kwai.auth.common;

public final class TaskExecutor {
    private TaskExecutor() {
    }

    public static void execute(Runnable task) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(task);
    }
}
