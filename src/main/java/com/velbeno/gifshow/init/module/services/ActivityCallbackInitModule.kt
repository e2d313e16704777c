/*
 * When enabled, registers the shared ActivityCallbacks singleton for the application's activity
 * lifecycle events. With a null application, the safe call means nothing is registered.
 */
package com.velbeno.gifshow.init.module.services

import android.app.Application
import com.velbeno.gifshow.init.ActivityCallbacks
import com.velbeno.gifshow.init.AppInitModule
import com.velbeno.utility.singleton.SingletonManager

class ActivityCallbackInitModule : AppInitModule() {
    override fun init(application: Application?) {
        super.init(application)
        if (!isEnabled) {
            return
        }
        application?.registerActivityLifecycleCallbacks(SingletonManager.get(ActivityCallbacks::class.java))
    }
}
