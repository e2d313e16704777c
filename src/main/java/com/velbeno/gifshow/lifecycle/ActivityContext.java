/*
 * Tracks the most recent activity and one foreground flag for the app. As an activity lifecycle
 * callback, it records the activity on create, start and resume. As a lifecycle observer of the
 * process, onStop clears inForeground and posts BackgroundEvent, onStart sets it and posts
 * ForegroundEvent. ActivityContextProvider reads both fields.
 */
package com.velbeno.gifshow.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.velbeno.gifshow.init.event.BackgroundEvent;
import com.velbeno.gifshow.init.event.ForegroundEvent;
import com.velbeno.gifshow.util.rx.RxBus;

import java.lang.ref.WeakReference;

public class ActivityContext implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver,
        com.kuaishou.gifshow.context.ActivityContext
{
    /**
     * A weak reference, so holding the latest activity does not keep it from being collected, and
     * get may return null.
     */
    WeakReference<Activity> activityRef;

    /**
     * Starts true, so the app counts as in the foreground until onStop runs.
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
    public final void onStop(LifecycleOwner owner)
    {
        this.inForeground = false;
        RxBus.post(new BackgroundEvent());
    }

    @Override
    public final void onStart(LifecycleOwner owner)
    {
        this.inForeground = true;
        RxBus.post(new ForegroundEvent());
    }

    @Override
    public Object getLifecycleCallbacks()
    {
        return this;
    }

    @Override
    public Activity getCurrentActivity()
    {
        return activityRef == null ? null : activityRef.get();
    }

    @Override
    public int getForegroundState()
    {
        return inForeground ? 1 : 0;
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
