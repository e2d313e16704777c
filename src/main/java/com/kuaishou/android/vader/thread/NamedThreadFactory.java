/*
 * Creates non-daemon threads named prefix-pool-index whose tasks run at Android background
 * priority. Each factory takes the next pool number from a process-wide counter and numbers its
 * own threads from 1. For example, the first thread of the first factory named "io" is called
 * io-1-1. A null task is replaced with a no-op runnable, so the thread still starts.
 */
package com.kuaishou.android.vader.thread;

import android.os.Process;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {

  /**
   * Static, so pool numbers keep rising across every factory in the process and no two factories
   * share a prefix.
   */
  private static final AtomicInteger poolCounter = new AtomicInteger(1);

  private final ThreadGroup group;
  private final AtomicInteger threadIndex = new AtomicInteger(1);
  private final String namePrefix;

  public NamedThreadFactory(String name) {
    SecurityManager s = System.getSecurityManager();
    group = (s != null) ? s.getThreadGroup() :
        Thread.currentThread().getThreadGroup();
    namePrefix = name + "-" + poolCounter.getAndIncrement() + "-";
  }

  @Override
  public final Thread newThread(Runnable r) {
    final Runnable task;
    if (r == null) {
      task = new Runnable() {
        @Override
        public final void run() {
        }
      };
    } else {
      task = r;
    }
    PriorityRunnable r2 = new PriorityRunnable(task, Process.THREAD_PRIORITY_BACKGROUND);
    Thread t = new Thread(group, r2,
        namePrefix + threadIndex.getAndIncrement(),
        0);
    // A new Thread inherits daemon status and priority from the thread that creates it, so both
    // are forced back to non-daemon and NORM_PRIORITY.
    if (t.isDaemon()) {
      t.setDaemon(false);
    }
    if (t.getPriority() != Thread.NORM_PRIORITY) {
      t.setPriority(Thread.NORM_PRIORITY);
    }
    return t;
  }

  final class PriorityRunnable implements Runnable {

    final Runnable target;
    final int priority;

    PriorityRunnable(Runnable r, int aPriority) {
      target = r;
      priority = Process.THREAD_PRIORITY_BACKGROUND;
    }

    @Override
    public final void run() {
      // Process.setThreadPriority acts on the calling thread, so the background priority can only
      // be applied here, once the new thread is running its task.
      Process.setThreadPriority(priority);
      target.run();
    }
  }


}
