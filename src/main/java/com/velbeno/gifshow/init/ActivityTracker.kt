/*
 * Lifecycle callbacks that also report the current tracked activity and the one that precedes a
 * given activity.
 */
package com.velbeno.gifshow.init

import android.app.Application
import com.velbeno.gifshow.activity.GifshowBaseActivity

interface ActivityTracker : Application.ActivityLifecycleCallbacks {
    fun getCurrentActivity() : GifshowBaseActivity?
    fun getPreviousActivity(activity: GifshowBaseActivity) : GifshowBaseActivity?
}
