/*
 * Creates non-daemon threads named prefix-pool-thread, where the pool number counts factories
 * process-wide and the thread number counts threads within one factory. Each task is wrapped so
 * that, once running, it first sets its Android thread priority and then runs the task.
 */
package com.kwai.middleware.azeroth.async;

import android.os.Process;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    private static final AtomicInteger POOL_NUMBER = new AtomicInteger(1);
    private final ThreadGroup group;
    private final String namePrefix;
    private final AtomicInteger threadNumber = new AtomicInteger(1);

    public NamedThreadFactory(String str) {
        SecurityManager securityManager = System.getSecurityManager();
        this.group = securityManager != null ? securityManager.getThreadGroup() : Thread.currentThread().getThreadGroup();
        // Example: if this is the first factory created and its prefix is "global-default-pool",
        // its threads are named global-default-pool-1-1, global-default-pool-1-2 and so on; the
        // next factory gets pool number 2.
        this.namePrefix = str + "-" + POOL_NUMBER.getAndIncrement() + "-";
    }

    public final Thread newThread(Runnable runnable) {
        // A missing task is replaced by one that does nothing.
        if (runnable == null) {
            runnable = () -> noOp();
        }
        // A stack size of 0 leaves the choice to the platform default.
        Thread thread = new Thread(this.group, new PriorityRunnable(runnable, 10), this.namePrefix + this.threadNumber.getAndIncrement(), 0);
        // New threads inherit daemon status and priority from the creating thread, so both are
        // reset here to non-daemon and Java priority 5.
        if (thread.isDaemon()) {
            thread.setDaemon(false);
        }
        if (thread.getPriority() != 5) {
            thread.setPriority(5);
        }
        return thread;
    }

    private static void noOp() {
    }

    final class PriorityRunnable implements Runnable {
        final int priority;
        final Runnable target;

        PriorityRunnable(Runnable runnable, int i) {
            this.target = runnable;
            this.priority = 10;
        }

        public final void run() {
            // Runs on the new thread, so the Android priority applies to the thread that executes
            // the task.
            Process.setThreadPriority(this.priority);
            this.target.run();
        }
    }
}
