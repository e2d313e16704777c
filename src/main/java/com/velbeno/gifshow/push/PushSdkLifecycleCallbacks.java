/*
 * Watches activities and the process lifecycle for the push SDK. For allowed activities, it tells
 * each supported channel initializer that the activity started, posted one main-loop turn later.
 * When such an activity is destroyed, it calls onAppStart on each supported initializer. As the
 * process lifecycle observer added by PushManager, it turns ON_START and ON_STOP into foreground
 * and background flag writes on the work handler.
 */
package com.velbeno.gifshow.push;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.velbeno.gifshow.push.a.ChannelInitializer;

import java.util.Map;

@SuppressLint({"RestrictedApi"})
public class PushSdkLifecycleCallbacks implements Application.ActivityLifecycleCallbacks, GenericLifecycleObserver {
    private Handler handler = new Handler(Looper.getMainLooper());
    // Holds only the latest posted runnable, so a destroy cancels that one and not ones posted for
    // earlier activities.
    private Runnable pendingRunnable;

    @Override
    public void onActivityCreated(final Activity activity, Bundle savedInstanceState) {
        if (PushManager.getInstance().getAppConfig().isActivityAllowed(activity) && !activity.isFinishing()) {
            this.pendingRunnable = new Runnable() {
                public final void run() {
                    PushSdkLifecycleCallbacks.notifyChannelsVisible(activity);
                }
            };
            // A zero delay still defers the call until the current main-thread message, including
            // the rest of onCreate, has finished.
            this.handler.postDelayed(this.pendingRunnable, 0L);
        }
    }

    private static void notifyChannelsVisible(Activity activity) {
        // Checked again at run time because the activity may have begun finishing after the post.
        if (!activity.isFinishing()) {
            PushManager instance = PushManager.getInstance();
            for (Map.Entry<PushChannel, ChannelInitializer> entry : instance.channelCallbacks.entrySet()) {
                if (instance.appConfig.isChannelSupported(entry.getKey())) {
                    ChannelInitializer channelInitializer = (ChannelInitializer) entry.getValue();
                    if (channelInitializer != null) {
                        channelInitializer.onActivityStart(activity);
                    }
                }
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Uses the same activity filter as onActivityCreated; unsupported channels and null
        // initializers are skipped as in PushManager.start.
        if (PushManager.getInstance().getAppConfig().isActivityAllowed(activity)) {
            if (this.pendingRunnable != null) {
                this.handler.removeCallbacks(this.pendingRunnable);
            }
            PushManager instance = PushManager.getInstance();
            for (Map.Entry<PushChannel, ChannelInitializer> entry : instance.channelCallbacks.entrySet()) {
                if (instance.appConfig.isChannelSupported(entry.getKey())) {
                    ChannelInitializer channelInitializer = (ChannelInitializer) entry.getValue();
                    if (channelInitializer != null) {
                        channelInitializer.onAppStart();
                    }
                }
            }
        }
    }

    private static void enterForeground() {
        // The flag is written through PushConfig.putString, which may go through PushProvider, so
        // this runs only from the work handler.
        PushManager.getInstance().getPushConfig().setBackground(false);
        PushManager.getInstance().onBackgroundChanged(false);
    }

    private static void enterBackground() {
        PushManager.getInstance().getPushConfig().setBackground(true);
        PushManager.getInstance().onBackgroundChanged(true);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (event) {
            // ProcessLifecycleOwner sends ON_START when the first activity starts and ON_STOP
            // after the last one stops, so these events describe the whole app.
            case ON_START:
                // Posted to the work handler because the flag write commits synchronously and may
                // cross into the content provider.
                PushManager.getInstance().getWorkHandler().post(new Runnable() {
                    public final void run() {
                        PushSdkLifecycleCallbacks.enterForeground();
                    }
                });
                return;
            case ON_STOP:
                PushManager.getInstance().getWorkHandler().post(new Runnable() {
                    public final void run() {
                        PushSdkLifecycleCallbacks.enterBackground();
                    }
                });
                return;
            // Other events leave the flag unchanged.
            default:
                return;
        }
    }
}
