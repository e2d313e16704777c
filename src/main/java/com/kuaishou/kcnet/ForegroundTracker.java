/*
 * Tracks whether the app moves between foreground and background by listening to activity pause
 * and resume callbacks and logging each transition. A pause schedules a delayed check, and a
 * resume within 500 ms cancels it, so switching between activities is not counted as going to
 * background. The flags isResumed and isPaused are shared between the callbacks and the delayed
 * Runnable.
 */
package com.kuaishou.kcnet;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import com.kuaishou.kcnet.cronet.DebugLog;

/**
 *  预连接相关
 *  @hide
 */
public final class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
    private static ForegroundTracker sInstance;
    private boolean isFirstResume = true;
    private boolean isResumed = false;
    private boolean isPaused = true;
    /**
     * The no-argument Handler binds to the looper of the thread that creates the tracker, which is
     * the first caller of register.
     */
    private Handler handler = new Handler();
    private Runnable backgroundCheckRunnable;

    public static ForegroundTracker register(Application application) {
        if (application == null)
            throw new IllegalStateException("cannot obtain the Application object");

        // Only the first call creates and registers the tracker; later calls return that same
        // instance, even for a different Application.
        if (sInstance == null) {
            sInstance = new ForegroundTracker();
            application.registerActivityLifecycleCallbacks(sInstance);
        }
        return sInstance;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }
    @Override
    public final void onActivityDestroyed(Activity activity) {
    }
    @Override
    public final void onActivityPaused(Activity activity) {
        isPaused = true;
        if (backgroundCheckRunnable != null)
            handler.removeCallbacks(backgroundCheckRunnable);
        // treat the app as backgrounded if no activity resumes within 500 ms
        handler.postDelayed(backgroundCheckRunnable = new Runnable() {
            public final void run() {
                // Logs only if the app was in foreground and no resume has cleared isPaused since
                // this pause.
                if (isResumed && isPaused) {
                    isResumed = false;
                    DebugLog.log("went background");
                }
            }
        }, 500L);
    }
    @Override
    public final void onActivityResumed(Activity activity) {
        isPaused = false;
        boolean wasInBackground = !isResumed;
        isResumed = true;
        // Cancelling the pending check keeps isResumed true, so a quick switch between activities
        // logs nothing.
        if (backgroundCheckRunnable != null)
            handler.removeCallbacks(backgroundCheckRunnable);
        // The first resume at startup is not reported as a return to foreground.
        if (wasInBackground && !isFirstResume) {
            DebugLog.log("went foreground");
        }
        isFirstResume = false;
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }
    @Override
    public final void onActivityStarted(Activity activity) {
    }
    @Override
    public final void onActivityStopped(Activity activity) {
    }
}
