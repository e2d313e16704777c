/*
 * Creates a single-thread ExecutorService whose worker thread is named and given background
 * priority by NamedThreadFactory.
 */
package com.kuaishou.android.vader.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 *
 * 创建一个单线程的Executor
 */
public final class ExecutorFactory {
  public static ExecutorService createSingleThreadExecutor(String name) {
    return Executors.newSingleThreadExecutor(new NamedThreadFactory(name));
  }
}
