/*
 * Initialises NotifyBiz after the base module init, and only when the module is enabled.
 */
package com.velbeno.gifshow.init.module.services

import android.app.Application
import com.kwai.middleware.notify.NotifyBiz
import com.velbeno.gifshow.init.AppInitModule

class NotifyInitModule : AppInitModule() {
    override fun init(application: Application?) {
        super.init(application)
        if (!isEnabled) {
            return
        }
        NotifyBiz.init()
    }
}
