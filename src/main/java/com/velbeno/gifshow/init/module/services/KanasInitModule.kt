/*
 * Wires up Kanas logging. It initialises Kanas with a key provider, routes middleware event
 * reports into Kanas custom events, and makes the log dispatcher delegate to a Kanas-backed
 * logger.
 */
package com.velbeno.gifshow.init.module.services

import com.velbeno.gifshow.AppConfig
import android.app.Application
import com.eldero.tubelog.kanas.KanasLogger
import com.eldero.tubelog.kanas.LogDispatcher
import com.eldero.tubelog.kanas.config.KanasInitializer
import com.eldero.tubelog.kanas.config.KeyProvider
import com.kwai.kanas.Kanas
import com.kwai.middleware.EventReporter
import com.kwai.middleware.MiddlewareLogger
import com.velbeno.gifshow.init.AppInitModule

class KanasInitModule : AppInitModule() {

    override fun init(application: Application) {
        super.init(application)
        if (!isEnabled) {
            return
        }
        // The key is read each time getAppKey is called and falls back to an empty string when
        // DEVICE_ID is null.
        KanasInitializer.init(application, object : KeyProvider {
            override fun getAppKey(): String {
                return AppConfig.deviceId ?: ""
            }
        })
        MiddlewareLogger.reporter = KanasMonitor()
        LogDispatcher.setDelegate(KanasLogger())
    }

    class KanasMonitor : EventReporter {
        override fun report(key: String, value: String) {
            // Each middleware report becomes a Kanas custom event with the same key and value; the
            // third argument is always false.
            Kanas.get().addCustomEvent(key, value, false)
        }
    }
}
