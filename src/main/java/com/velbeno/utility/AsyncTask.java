/*
 * Static executor machinery sized from the CPU count. THREAD_POOL_EXECUTOR is a bounded thread
 * pool. SERIAL_EXECUTOR feeds runnables into that pool one at a time, and it is the default
 * executor. InternalHandler, bound to the main looper, sets a task's status to FINISHED when it
 * receives message 1. The static fields are shared by every subclass in the process.
 */
package com.velbeno.utility;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class AsyncTask<Params, Progress, Result> {
    private static final int CPU_COUNT;
    private static final int CORE_POOL_SIZE;
    private static final ThreadFactory THREAD_FACTORY;
    private static final BlockingQueue<Runnable> POOL_WORK_QUEUE;
    public static final Executor THREAD_POOL_EXECUTOR;
    public static final Executor SERIAL_EXECUTOR;
    private static final int MAXIMUM_POOL_SIZE;
    private static final AsyncTask.InternalHandler sHandler;
    private static volatile Executor sDefaultExecutor;
    volatile Status status;
    AtomicBoolean cancelled;

    static {
        CPU_COUNT = Runtime.getRuntime().availableProcessors();
        // With 4 processors, the pool keeps 5 core threads and grows to at most 9.
        CORE_POOL_SIZE = CPU_COUNT + 1;
        MAXIMUM_POOL_SIZE = CPU_COUNT * 2 + 1;
        THREAD_FACTORY = new ThreadFactory() {
            private final AtomicInteger threadNumber = new AtomicInteger(1);

            public Thread newThread(final Runnable r) {
                return new Thread(r, "AsyncTask #" + threadNumber.getAndIncrement());
            }
        };
        // The queue holds at most 128 runnables. ThreadPoolExecutor adds threads beyond the core
        // count only after this queue is full. Once all 9 threads (on 4 CPUs) are busy and the
        // queue is full, its default policy rejects further work with RejectedExecutionException.
        POOL_WORK_QUEUE = new LinkedBlockingQueue<Runnable>(128);
        // Threads above the core count stop after 1 second idle.
        THREAD_POOL_EXECUTOR = new ThreadPoolExecutor(AsyncTask.CORE_POOL_SIZE, AsyncTask.MAXIMUM_POOL_SIZE, 1L, TimeUnit.SECONDS, AsyncTask.POOL_WORK_QUEUE, AsyncTask.THREAD_FACTORY);
        SERIAL_EXECUTOR = new SerialExecutor();
        sHandler = new InternalHandler();
        sDefaultExecutor = AsyncTask.SERIAL_EXECUTOR;
    }

    /**
     * Runs runnables strictly in submission order, one at a time; each one runs on a pool thread,
     * so consecutive runnables may land on different threads.
     */
    private static final class SerialExecutor implements Executor {
        final ArrayDeque<Runnable> tasks;
        Runnable active;

        SerialExecutor() {
            this.tasks = new ArrayDeque<Runnable>();
        }

        /**
         * Synchronized together with scheduleNext, so tasks and active stay consistent between the
         * caller and the pool thread that finishes a runnable.
         */
        public synchronized void execute(final Runnable command) {
            this.tasks.offer(new Runnable() {
                @Override
                public void run() {
                    try {
                        command.run();
                    } finally {
                        // Because this is in finally, the next queued runnable still starts even
                        // if the command throws.
                        SerialExecutor.this.scheduleNext();
                    }
                }
            });
            // This starts the chain only when nothing is running. For example, if A and B are
            // submitted, A goes to the pool at once, and B waits until A's finally polls it.
            if (active == null) {
                scheduleNext();
            }
        }

        protected synchronized void scheduleNext() {
            // When the deque is empty, active becomes null, so the next execute call starts the
            // chain again.
            if ((active = tasks.poll()) != null) {
                AsyncTask.THREAD_POOL_EXECUTOR.execute(active);
            }
        }
    }

    private static final class InternalHandler extends Handler {
        public InternalHandler() {
            // Binding to the main looper makes handleMessage run on the UI thread, whichever
            // thread posts.
            super(Looper.getMainLooper());
        }

        @SuppressWarnings({"unchecked"})
        public final void handleMessage(Message msg) {
            AsyncTaskResult result = (AsyncTaskResult) msg.obj;
            // Only message code 1 is handled; any other code is ignored.
            switch (msg.what) {
                case 1: {
                    AsyncTask task = result.task;
                    Object resultData = result.data[0];
                    task.cancelled.get();
                    task.status = Status.FINISHED;
                    break;
                }
            }
        }
    }

    private static final class AsyncTaskResult<Data> {
        AsyncTask task;
        Data[] data;
    }

    public enum Status {
        PENDING,
        RUNNING,
        FINISHED
    }
}
