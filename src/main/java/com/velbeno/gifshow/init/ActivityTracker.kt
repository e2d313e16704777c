/*
 * Lifecycle callbacks that also report the top activity, the top BaseActivity and the BaseActivity
 * that precedes a given one.
 */
package com.velbeno.gifshow.init

import android.app.Activity
import android.app.Application
import com.velbeno.gifshow.base.BaseActivity

interface ActivityTracker : Application.ActivityLifecycleCallbacks {
    fun getTopActivity(): Activity?
    fun getTopActivityWrapper(): BaseActivity?
    fun getPreviousActivity(activity: BaseActivity): BaseActivity?
}
