/*
 * Runs an action on a new thread and blocks the caller for up to a time limit, returning true only
 * when the action finished within that time.
 */
package com.kwai.video.editorsdk2;

import android.os.SystemClock;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class TimeoutRunner {

    public static boolean runWithTimeout(final Runnable action, long timeoutMs) {
        CountDownLatch done = new CountDownLatch(1);
        Runnable runnable = new Runnable() {
            @Override
            public final void run() {
                // If the action throws, countDown is skipped, so the caller sees false once the
                // timeout passes.
                action.run();
                done.countDown();
            }
        };
        // The thread is never joined or stopped. On timeout it keeps running in the background.
        new Thread(runnable).start();
        return awaitLatch(done, timeoutMs);
    }

    public static boolean awaitLatch(CountDownLatch latch, long timeout) {
        boolean success = false;
        boolean interrupted = false;
        long beginTimeMs = SystemClock.elapsedRealtime();
        long timeLeft = timeout;
        // After an interrupt, the wait resumes with only the time left since beginTimeMs, so
        // interrupts do not stretch the total. For example, a 500 ms timeout interrupted at 200 ms
        // waits about 300 ms more. A timeout of zero or less still runs one await, which returns
        // at once.
        do {
            try {
                success = latch.await(timeLeft, TimeUnit.MILLISECONDS);
                break;
            } catch (InterruptedException e) {
                interrupted = true;
                long duration = SystemClock.elapsedRealtime() - beginTimeMs;
                timeLeft = timeout - duration;
            }
        } while (timeLeft > 0);
        // Restores the interrupt status that the catch block swallowed, so callers further up can
        // still see it.
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
        return success;
    }
}
