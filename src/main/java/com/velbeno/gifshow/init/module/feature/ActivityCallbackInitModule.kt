/*
 * Registers the shared ActivityTracker singleton for activity lifecycle callbacks at app creation,
 * so it receives events for activities created afterwards.
 */
package com.velbeno.gifshow.init.module.feature

import android.app.Application
import com.velbeno.gifshow.init.ActivityTracker
import com.velbeno.gifshow.init.InitModule
import com.velbeno.utility.singleton.SingletonManager

class ActivityCallbackInitModule : InitModule() {
    override fun onAppCreate(application: Application?) {
        super.onAppCreate(application)
        if (!isEnabled) return
        // A null application skips registration without any error.
        application?.registerActivityLifecycleCallbacks(
            SingletonManager.get(ActivityTracker::class.java)
        )
    }
}
