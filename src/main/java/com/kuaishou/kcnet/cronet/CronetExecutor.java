/*
 * Lazily creates one process-wide thread pool that is shared by Cronet callbacks, uploads and
 * metrics listeners. The SynchronousQueue hands each task straight to a thread. With zero core
 * threads and an unbounded maximum, a new thread starts whenever none is idle, and idle threads
 * exit after 60 seconds.
 */
package com.kuaishou.kcnet.cronet;

import android.os.Build;

import java.util.concurrent.Executor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class CronetExecutor {

    private static volatile CronetExecutor instance;

    private ThreadPoolExecutor executor = null;

    private CronetExecutor() {
        executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE,
                60L, TimeUnit.SECONDS,
                new SynchronousQueue<Runnable>());
        if (Build.VERSION.SDK_INT >= 9) {
            executor.allowCoreThreadTimeOut(true);
        }
    }

    public final Executor getExecutor() {
        return executor;
    }

    public static CronetExecutor getInstance() {
        /**
         * 先判断instance是否为空
         */
        if (instance == null) {
            try {
                /**
                 * 加锁后再判断instance是否为空
                 */
                synchronized (CronetExecutor.class) {
                    // The second check under the lock keeps two racing threads from each building
                    // a pool. If construction throws, the error is logged and getInstance returns
                    // null.
                    if (instance == null) {
                        instance = new CronetExecutor();
                    }
                }
            } catch (Throwable e) {
                DebugLog.logError(e);
            }
        }
        return instance;
    }
}
