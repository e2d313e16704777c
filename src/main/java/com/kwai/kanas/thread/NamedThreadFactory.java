/*
 * Creates named, non-daemon threads that set their own OS-level priority to 10 when they start
 * running. Each factory takes a prefix number from a process-wide counter, and each thread takes a
 * number from the factory's own counter.
 */
package com.kwai.kanas.thread;

import android.os.Process;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 按名称前缀创建线程，任务以线程优先级 10 运行。
 */
public final class NamedThreadFactory implements ThreadFactory {
    private static final AtomicInteger POOL_NUMBER = new AtomicInteger(1);
    private final AtomicInteger threadNumber = new AtomicInteger(1);
    private final ThreadGroup group;
    private final String namePrefix;

    public NamedThreadFactory(String threadFactoryName) {
        SecurityManager s = System.getSecurityManager();
        group = (s != null) ? s.getThreadGroup() :
                Thread.currentThread().getThreadGroup();
        // For example, the first factory named "upload" gets the prefix "upload-1-", and its
        // threads are named "upload-1-1", "upload-1-2" and so on.
        namePrefix = threadFactoryName + "-" +
                POOL_NUMBER.getAndIncrement() +
                "-";
    }

    @Override
    public Thread newThread(Runnable r) {
        if (r == null) {
            // A null task is replaced by a no-op, so a thread is still created.
            r = NamedThreadFactory::doNothing;
        }
        // A stack size of 0 lets the VM choose its default stack size.
        Thread t = new Thread(group, new PriorityRunnable(r, 10),
                namePrefix + threadNumber.getAndIncrement(),
                0);
        if (t.isDaemon())
            t.setDaemon(false);
        if (t.getPriority() != Thread.NORM_PRIORITY)
            t.setPriority(Thread.NORM_PRIORITY);
        return t;
    }

    private static void doNothing() {
        // no-op
    }

    final class PriorityRunnable implements Runnable {

        final Runnable task;
        final int priority;

        PriorityRunnable(Runnable task, int priority) {
            this.task = task;
            this.priority = priority;
        }

        @Override
        public final void run() {
            // Runs on the new thread itself, so the priority applies to that thread and is set
            // before the task starts.
            Process.setThreadPriority(priority);
            task.run();
        }

    }
}
