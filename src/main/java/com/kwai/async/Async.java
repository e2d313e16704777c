package com.kwai.async;

import com.velbeno.utility.concurrent.NamedThreadFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** Runs work off the main thread on a shared pool, and makes named pools. */
public final class Async {
  private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
  private static final ExecutorService SHARED = newExecutor("async", Math.max(2, CPU_COUNT));

  private Async() {
  }

  public static void execute(Runnable task) {
    SHARED.execute(task);
  }

  public static Future<?> submit(Runnable task) {
    return SHARED.submit(task);
  }

  /** A single-thread pool whose thread is named after the given name and ends when idle. */
  public static ExecutorService newExecutor(String name) {
    return newExecutor(name, 1);
  }

  static ExecutorService newExecutor(String name, int threads) {
    ThreadPoolExecutor executor = new ThreadPoolExecutor(threads, threads, 10, TimeUnit.SECONDS,
        new LinkedBlockingQueue<>(), new NamedThreadFactory(name));
    executor.allowCoreThreadTimeOut(true);
    return executor;
  }
}
