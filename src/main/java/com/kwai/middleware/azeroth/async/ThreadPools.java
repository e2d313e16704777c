/*
 * Process-wide singleton of thread pools, created lazily when SingletonHolder is first loaded;
 * execute and submit both send work to the default pool.
 */
package com.kwai.middleware.azeroth.async;

import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ThreadPools {
    private final ThreadPoolExecutor cachedPool;
    private final ThreadPoolExecutor defaultPool;

    private static final class SingletonHolder {
        static final ThreadPools INSTANCE = new ThreadPools();
    }

    ThreadPools(byte b) {
        this();
    }

    private static ThreadPools getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static void execute(Runnable runnable) {
        getInstance().defaultPool.execute(runnable);
    }

    public static Future<?> submit(Runnable runnable) {
        return getInstance().defaultPool.submit(runnable);
    }

    private ThreadPools() {
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        TimeUnit timeUnit = TimeUnit.MINUTES;
        // Fixed size of twice the processor count with an unbounded queue, so extra tasks wait
        // instead of being rejected; example: 4 processors give 8 threads.
        this.defaultPool = new ThreadPoolExecutor(availableProcessors * 2, availableProcessors * 2, 3, timeUnit, new LinkedBlockingQueue(), new NamedThreadFactory("global-default-pool"));
        // Core threads end after 3 idle minutes, so the pool can shrink to no threads when idle.
        this.defaultPool.allowCoreThreadTimeOut(true);
        // No core threads and a SynchronousQueue: each task runs on an idle thread or a new one,
        // and idle threads end after 60 seconds.
        this.cachedPool = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS, new SynchronousQueue(), new NamedThreadFactory("global-cached-pool"));
    }
}
