/*
 * Wraps a FrameRateMonitor as a BaseMonitor with a two-stage start: startMonitor only arms a flag,
 * and startInner then begins detection if the monitor is armed and idle. When a positive timeout
 * and a callback are given, a main-looper task stops detection once the timeout passes. stop
 * returns the measured result and cancel discards it, and both remove the pending timeout first;
 * stopMonitor disarms the flag and cancels.
 */
package kuaishou.perf.fps;

import android.os.Handler;
import android.os.Looper;

import kuaishou.perf.core.monitor.BaseMonitor;
import kuaishou.perf.core.monitor.MonitorAttachParams;
import kuaishou.perf.util.tool.DebugLog;

public class ManualFrameRateMonitor extends BaseMonitor {
    private final FrameRateMonitor mFrameRateMonitor;
    private Handler mHandler;
    private boolean mIsStarting = false;

    public ManualFrameRateMonitor(FrameRateMonitor frameRateMonitor) {
        this.mFrameRateMonitor = frameRateMonitor;
    }

    @Override
    public void startMonitor() {
        DebugLog.debug("mIsStarting is true in manual fps monitor");
        mIsStarting = true;
    }

    /**
     * Does nothing unless startMonitor ran first and no detection is running. The timeout is in
     * milliseconds, as postDelayed takes it, and the callback only decides whether the timeout is
     * scheduled.
     */
    public void startInner(ReportCallback callback, long timeout) {
        if (!mIsStarting) {
            DebugLog.debug("startInner invoked but is starting false");
            return;
        }
        if (!mFrameRateMonitor.isDetecting()) {
            DebugLog.debug("fps detector running");
            mFrameRateMonitor.startFrameRateDetect();
            // Each run gets a new main-looper handler, and cancel and stop clear only what this
            // latest handler posted.
            mHandler = new Handler(Looper.getMainLooper());
            if (timeout > 0 && callback != null) {
                mHandler.postDelayed(() -> {
                    // The recheck covers detection that ended by some other path before the
                    // timeout fired.
                    if (mFrameRateMonitor.isDetecting()) {
                        FrameRateResult result = mFrameRateMonitor.stopFrameRateDetect();
                        if (result != null) {
                            DebugLog.debug("report fps in manual monitor");
                        }
                    } else {
                        DebugLog.info("detect has been stopped already, please check if reasonable.");
                    }
                }, timeout);
            }
        }
    }

    @Override
    protected boolean attach(MonitorAttachParams attachParams) {
        attachParams.fpsMonitorEnabled = isMonitorEnabled();
        return attachParams.fpsMonitorEnabled;
    }

    @Override
    protected boolean monitorHandle() {
        return false;
    }

    @Override
    public String getName() {
        return getClass().getSimpleName();
    }

    @Override
    public void stopMonitor() {
        mIsStarting = false;
        cancel();
    }

    public void cancel() {
        DebugLog.debug("cancle invoked in fps monitor");
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mFrameRateMonitor != null && mFrameRateMonitor.isDetecting()) {
            mFrameRateMonitor.cancelFrameRateDetect();
        }
    }

    public FrameRateResult stop() {
        FrameRateResult result = null;
        DebugLog.debug("stop invoked in fps monitor");
        if (mFrameRateMonitor.isDetecting()) {
            // Removing the timeout first keeps it from stopping a later detection run when it
            // fires.
            if (mHandler != null) {
                mHandler.removeCallbacksAndMessages(null);
            }
            result = mFrameRateMonitor.stopFrameRateDetect();
        }
        return result;
    }

    public boolean isDetecting() {
        return mFrameRateMonitor != null && mFrameRateMonitor.isDetecting();
    }
}
