/*
 * Tracks the most recent activity and one foreground flag for the app. As an activity lifecycle
 * callback, it records the activity on create, start and resume. As a lifecycle observer, a clears
 * inForeground and d sets it. ActivityContextProvider reads both fields.
 */
package com.velbeno.gifshow.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.DefaultLifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public class ActivityContext implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver 
{
    /**
     * A weak reference, so holding the latest activity does not keep it from being collected, and
     * get may return null.
     */
    WeakReference<Activity> activityRef;

    /**
     * Starts true, so the app counts as in the foreground until a runs.
     */
    boolean inForeground = true;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) 
    {
        recordActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) 
    {
        recordActivity(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) 
    {
        recordActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) 
    {
    }

    @Override
    public void onActivityStopped(Activity activity) 
    {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) 
    {

    }

    @Override
    public void onActivityDestroyed(Activity activity) 
    {

    }

    @Override
    public final void a(LifecycleOwner owner)
    {
        this.inForeground = false;
    }

    @Override
    public final void b(LifecycleOwner owner)
    {

    }

    @Override
    public final void c(LifecycleOwner owner)
    {

    }

    @Override
    public final void d(LifecycleOwner owner)
    {
        this.inForeground = true;
    }

    @Override
    public final void e(LifecycleOwner owner)
    {

    }

    private void recordActivity(Activity activity) 
    {
        // Replaces the reference only when a different activity arrives, so repeated callbacks for
        // the same activity allocate nothing.
        if (activityRef == null || activityRef.get() != activity) 
        {
            activityRef = new WeakReference<>(activity);
        }
    }
}
