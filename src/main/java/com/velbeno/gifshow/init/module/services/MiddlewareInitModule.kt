/*
 * Runs the shared middleware initializer after the base module init, and only when this module is
 * enabled.
 */
package com.velbeno.gifshow.init.module.services

import android.app.Application
import com.kwai.middleware.MiddlewareInitializer
import com.velbeno.gifshow.init.AppInitModule

class MiddlewareInitModule : AppInitModule() {
    override fun init(application: Application?) {
        super.init(application)
        if (!isEnabled) {
            return
        }
        MiddlewareInitializer.init()
    }
}
