/*
 * Samples the main thread's stack on a background HandlerThread into a bounded deque of
 * StackSamples, which drainSamples hands out and empties. Sampling only happens while running is
 * true and sampleTask has been posted to handler. After that, the task reposts itself every
 * intervalMs. The task and drainSamples both lock the deque.
 */
package kuaishou.perf.block.stack;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayDeque;
import java.util.ArrayList;

import kuaishou.perf.util.tool.DebugLog;
import kuaishou.perf.util.tool.ProcessUtils;

public final class StackSampler {

    final ArrayDeque<StackSample> samples;
    public final Handler handler;
    public final long intervalMs;
    private final HandlerThread thread;
    final long maxSamples;

    public boolean running = false;
    public final Runnable sampleTask = new Runnable() {
        @Override
        public final void run() {
            long now = SystemClock.elapsedRealtime();
            if (running) {
                StackTraceElement[] stackTrace = Looper.getMainLooper().getThread().getStackTrace();

                synchronized (samples) {
                    // When full, the oldest sample is dropped so that the newest window is kept.
                    if (samples.size() >= maxSamples) {
                        samples.removeFirst();
                    }
                    StackSample sample = new StackSample(stackTrace, System.currentTimeMillis());
                    samples.add(sample);
                }
                // Checked again after sampling, so setting running to false ends the repost chain
                // after the current sample.
                if (running) {
                    handler.postDelayed(sampleTask, intervalMs);
                }
            }
            DebugLog.info("stack collect time: " + (SystemClock.elapsedRealtime() - now));
        }
    };

    public StackSampler(long sampleWindowSize, long sampleInterval) {
        this.thread = new HandlerThread("write-thread-watcher", android.os.Process.THREAD_PRIORITY_BACKGROUND);
        this.thread.start();
        // Integer division. Example: a window of 500 and an interval of 100 give 500*6/100 = 30
        // samples. An interval of 0 throws ArithmeticException.
        this.maxSamples = sampleWindowSize * 6 / sampleInterval;
        this.samples = new ArrayDeque<>((int) maxSamples);
        this.intervalMs = sampleInterval;
        this.handler = new Handler(this.thread.getLooper());

        if (ProcessUtils.isMainProcess()) {
            DebugLog.error("Start sampling stack trace, sampling buffer size is " + this.maxSamples + ", sample interval is: " + this.intervalMs);
        }
    }

    public final ArrayList<StackSample> drainSamples() {
        synchronized (this.samples) {
            // Copies and clears under one lock, so a sample added concurrently is neither lost nor
            // returned twice.
            ArrayList<StackSample> result = new ArrayList<>(this.samples);
            this.samples.clear();
            return result;
        }
    }
}
