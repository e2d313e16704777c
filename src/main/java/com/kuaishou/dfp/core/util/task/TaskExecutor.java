/*
 * Runs each submitted DelayedTask on one shared cached thread pool, which reuses idle threads and
 * creates new ones when none are free. The single instance is built lazily on the first
 * getInstance call.
 */
package com.kuaishou.dfp.core.util.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the fingerprint and OAID code's tasks off the calling thread.
 */
public final class TaskExecutor {

    private final ExecutorService executor = Executors.newCachedThreadPool();

    private TaskExecutor() {
    }

    public static TaskExecutor getInstance() {
        return InstanceHolder.instance;
    }

    public void execute(DelayedTask task) {
        executor.execute(task);
    }

    private static final class InstanceHolder {
        private static final TaskExecutor instance = new TaskExecutor();
    }
}
