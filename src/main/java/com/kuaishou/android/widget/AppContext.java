/*
 * Gives widgets a context: the resumed activity while one is tracked and alive, else the
 * application. ActivityTracker keeps currentActivity up to date from lifecycle callbacks.
 * application must be set before getContext can return anything but null.
 */
package com.kuaishou.android.widget;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

/**
 * The application and its resumed activity, for widgets (toasts, dialogs) shown without a context
 * of their own.
 */
public final class AppContext {
    public static Application application;
    /**
     * Weak, so tracking an activity never keeps it in memory after the system drops it.
     */
    private static WeakReference<Activity> currentActivity;

    private AppContext() {
    }

    /** The resumed activity, else the application. */
    public static Context getContext() {
        Activity activity = currentActivity == null ? null : currentActivity.get();
        // A finishing or collected activity falls back to the application; a paused one is still
        // returned, since pausing clears nothing.
        return activity != null && !activity.isFinishing() ? activity : application;
    }

    /** Tracks the resumed activity; registered by the widget init module. */
    public static final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            currentActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            // Cleared only when the destroyed activity is the tracked one, because another
            // activity may already have resumed and replaced it.
            if (currentActivity != null && currentActivity.get() == activity) {
                currentActivity = null;
            }
        }
    }
}
