/*
 * Exposes ActivityContext state as an ActivityContextHolder: the latest activity, or null when
 * there is no context or reference, and a numeric app state.
 */
package com.velbeno.gifshow.lifecycle;

import android.app.Activity;

import com.kuaishou.gifshow.context.ActivityContextHolder;
import com.velbeno.utility.singleton.SingletonManager;

public final class ActivityContextProvider implements ActivityContextHolder
{
    private ActivityContext context = SingletonManager.get(ActivityContext.class);

    public ActivityContextProvider()
    {
    }

    @Override
    public final Activity getCurrentActivity()
    {
        return this.context == null || this.context.activityRef == null ? null : this.context.activityRef.get();
    }

    @Override
    public final int getAppState()
    {
        // 0 without a context; otherwise 2 while inForeground is true and 1 when it is false.
        return this.context == null ? 0 : (this.context.inForeground ? 2 : 1);
    }
}
