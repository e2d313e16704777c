/*
 * Runs tasks on a single owner thread. execute enqueues Runnables from any thread into a blocking
 * queue, and runLoop drains them on one thread until a task calls quit, the timeout passes or a
 * task throws. QuicHttpURLConnection runs it while waiting for a response, so parse callbacks
 * execute on the waiting thread. A timeout, interrupt or runtime exception marks the loop as
 * failed for good.
 */
package com.kwai.quic;

import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;

/**
 * 循环Executor
 */
class LoopExecutor implements Executor {

    private final BlockingQueue<Runnable> tasks = new LinkedBlockingQueue<Runnable>();
    private boolean running = false;
    private boolean failed = false;
    /**
     * -1 means no owner yet; the first thread that passes checkOwnerThread becomes the owner.
     */
    private long ownerThreadId = -1;

    /**
     * Called only inside assert statements, so ownership is recorded and checked only when
     * assertions are enabled.
     */
    private boolean checkOwnerThread() {
        if (ownerThreadId == -1) {
            ownerThreadId = Thread.currentThread().getId();
        } else if (ownerThreadId != Thread.currentThread().getId()) {
            return false;
        }
        return true;
    }

    /**
     * poll returns null on timeout, which becomes a SocketTimeoutException (a subclass of
     * InterruptedIOException); an interrupt is rethrown as InterruptedIOException with the
     * original as its cause.
     */
    private Runnable nextTask(boolean hasTimeout, long timeoutNanos) throws InterruptedIOException {
        try {
            Runnable task = hasTimeout
                    ? tasks.poll(timeoutNanos, TimeUnit.NANOSECONDS) : tasks.take();
            if (task == null) {
                throw new SocketTimeoutException();
            }
            return task;
        } catch (InterruptedException e) {
            InterruptedIOException interruptedIOException = new InterruptedIOException();
            interruptedIOException.initCause(e);
            throw interruptedIOException;
        }
    }

    /**
     * Executes tasks from the queue indefinitely, or until {@link #quit} is called, or up to the
     * specified timeout period. Only one thread can call {@link #runLoop} on a given instance; it
     * must be the same thread every time. Once an exception has been thrown, the loop cannot be
     * run again.
     *
     * @param timeoutMillis Amount of time to keep looping while waiting for new tasks, 0 for no timeout
     * @throws InterruptedIOException if timeoutMillis has elapsed or the thread was interrupted
     */
    public final void runLoop(int timeoutMillis) throws InterruptedIOException {
        assert checkOwnerThread();
        // A timeout of 0 waits without limit through take().
        final boolean hasTimeout = (timeoutMillis != 0);
        final long start = System.nanoTime();
        final long timeout = TimeUnit.NANOSECONDS.convert(timeoutMillis, TimeUnit.MILLISECONDS);

        if (failed) {
            throw new IllegalStateException("Cannot run loop as an exception has occurred previously.");
        }
        if (running) {
            throw new IllegalStateException("Cannot run loop when it is already running.");
        }
        running = true;
        try {
            while (running) {
                // The remaining time is measured from the start, task run time included. With 1000
                // ms allowed and 300 ms used, the next poll waits 700 ms; a zero or negative
                // remainder makes poll return null at once, which ends in a timeout.
                Runnable task = nextTask(hasTimeout, timeout - System.nanoTime() + start);
                // running is checked only between tasks, so a task that calls quit completes and
                // the loop stops before taking another.
                task.run();
            }
        } catch (RuntimeException|InterruptedIOException e) {
            // Set running to be false so the loop stops. The failure is cached so that
            // future runs are rejected.
            running = false;
            // Once failed is set, every later runLoop call throws IllegalStateException before
            // waiting.
            failed = true;
            throw e;
        }
    }


    /**
     * Causes the {@link #runLoop} method to return normally after the current task.
     * Only the thread that owns this instance can call this method.
     */
    public final void quit() {
        assert checkOwnerThread();
        running = false;
    }

    @Override
    public void execute(Runnable command) {
        if (command == null) {
            throw new IllegalArgumentException();
        }
        try {
            // The queue is unbounded, so put never waits for space and throws only if the calling
            // thread is interrupted.
            tasks.put(command);
        } catch (InterruptedException e) {
            // java.util.concurrent doesn't permit us to throw the InterruptedException
            // as a checked exception, so wrap it in a RejectedExecutionException.
            throw new RejectedExecutionException(e);
        }
    }
}
