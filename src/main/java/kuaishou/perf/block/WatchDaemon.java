/*
 * Watchdog that checks the main thread from a background HandlerThread. watchTask runs on
 * workerHandler every intervalMillis and checks whether the empty message it last sent to the main
 * Looper is still queued. If it is, the main thread has not drained its queue since the previous
 * tick, so the detector's listener is told and tickCount grows. Otherwise tickCount resets and a
 * fresh message is sent. A single instance is built lazily through the holder class, and
 * MainThreadBlockDetector assigns blockDetector.
 */
package kuaishou.perf.block;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;

import kuaishou.perf.core.PerfContext;
import kuaishou.perf.block.message.BlockListener;
import kuaishou.perf.block.message.MessageMonitor;

/**
 * 在后台线程中定时向主线程发送消息，消息未被及时处理时回调卡顿
 */
public final class WatchDaemon {
    private static final class WatchDaemonHolder {
        static WatchDaemon instance = new WatchDaemon();
    }

    private HandlerThread watchThread;

    private long intervalMillis;

    final Handler workerHandler;
    final Handler mainHandler;
    final int blockWhat = 1;
    MessageMonitor blockDetector;
    boolean posted = false;
    /**
     * Counts consecutive ticks that found the previous message still pending.
     */
    int tickCount = 0;

    public static WatchDaemon getInstance() {
        return WatchDaemonHolder.instance;
    }

    BlockListener getBlockListener() {
        return blockDetector == null ? null : blockDetector.listener;
    }

    WatchDaemon() {
        // The polling interval equals the block threshold, so a message left pending for one
        // interval counts as a block.
        intervalMillis = PerfContext.getInstance().getBlockThresholdMillis();
        watchThread = new HandlerThread("block-watchdog-daemon", Process.THREAD_PRIORITY_BACKGROUND);
        watchThread.start();
        workerHandler = new Handler(watchThread.getLooper());
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static boolean stopped = false;

    Runnable watchTask = new Runnable() {
        @Override
        public void run() {
            // Returning here skips the re-post, which ends the loop until watchTask is posted
            // again.
            if (stopped) {
                return;
            }

            tickCount++;

            final WatchDaemon watchDaemon = WatchDaemon.this;

            // The blocked time (ticks times the interval) is passed as onBlock's blockCostTotal.
            // The duration -1 and the empty strings mean no message details are available.
            long startTimeMillis = tickCount * intervalMillis;
            boolean blocker = false;
            // 上次发送的消息仍未被主线程处理，说明主线程卡顿
            if (watchDaemon.mainHandler.hasMessages(blockWhat)) {
                if (watchDaemon.getBlockListener() != null) {
                    watchDaemon.getBlockListener().onBlock(System.currentTimeMillis(), startTimeMillis, -1, "", "", "");
                }
                blocker = true;
            } else {
                watchDaemon.tickCount = 0;
            }

            // While the main thread is blocked no new message is sent, so at most one message
            // stays queued.
            if (!blocker) {
                watchDaemon.mainHandler.sendEmptyMessage(blockWhat);
            }

            watchDaemon.workerHandler.postDelayed(this, intervalMillis);
        }
    };
}
