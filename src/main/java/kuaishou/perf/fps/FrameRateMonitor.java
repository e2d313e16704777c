/*
 * Measures the average frame rate over a window by counting Choreographer frame callbacks.
 * startFrameRateDetect records a start time and posts itself, and each doFrame adds one to the
 * counter and posts itself again while detection is on, so one callback waits for each frame.
 * stopFrameRateDetect unregisters the callback, takes the stop time and divides frames by elapsed
 * seconds, while cancelFrameRateDetect unregisters without computing. Choreographer.getInstance is
 * bound to the calling thread's looper, so start, stop and cancel belong on the same looper
 * thread.
 */
package kuaishou.perf.fps;

import android.annotation.TargetApi;
import android.view.Choreographer;

import kuaishou.perf.util.tool.DebugLog;

@TargetApi(16)
public class FrameRateMonitor implements Choreographer.FrameCallback {
    /**
     * Nanoseconds per second, kept as a double so the division below stays floating point.
     */
    private static final double SECOND_NANO_SECOND_FACTOR = 1000000000;
    private long mStartDetectTime = 0;
    private long mStopDetectTime = 0;
    private int mFrameCount = 0;
    private boolean mIsDetecting = false;

    public void startFrameRateDetect() {
        if (!isDetecting()) {
            mStartDetectTime = System.nanoTime();
            mStopDetectTime = mStartDetectTime;
            mFrameCount = 0;
            mIsDetecting = true;
            Choreographer.getInstance().postFrameCallback(this);
        }
    }

    public FrameRateResult stopFrameRateDetect() {
        DebugLog.debug("stopFrameRateDetect in framerate monitor");
        FrameRateResult result = null;
        if (isDetecting()) {
            // Unregistering first stops further frame counts before the stop time is taken.
            stopDetectWithoutCompute();
            mStopDetectTime = System.nanoTime();
            double frameRate = computeFrameRate();
            result = new FrameRateResult();
            result.fps = frameRate;
            result.stopTime = mStopDetectTime;
            result.startTime = mStartDetectTime;
        } else {
            DebugLog.warn("fps result null");
        }
        return result;
    }

    public void cancelFrameRateDetect() {
        if (isDetecting()) {
            stopDetectWithoutCompute();
        }
    }

    private void stopDetectWithoutCompute() {
        mIsDetecting = false;
        Choreographer.getInstance().removeFrameCallback(this);
    }

    private double computeFrameRate() {
        long totalTime = mStopDetectTime - mStartDetectTime;
        double frameRate = 0;
        // Guards against division by zero when start and stop share a nanoTime, in which case the
        // rate stays 0. Example: 120 frames over 2,000,000,000 ns gives 2 s and 60 fps.
        if (totalTime != 0) {
            double totalS = totalTime / SECOND_NANO_SECOND_FACTOR;
            frameRate = mFrameCount / totalS;
        }
        return frameRate;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        mFrameCount++;
        if (mIsDetecting) {
            Choreographer.getInstance().postFrameCallback(this);
        }
    }

    public boolean isDetecting() {
        return mIsDetecting;
    }
}
