/*
 * Wires up the logging stack at app creation. KanasInitializer gets the application and a key
 * provider. Middleware events are routed into Kanas custom events through KanasMonitor. The
 * dispatcher, the task logger and the cache logger each get their implementation. isEnabled is
 * forced to true, so the guard never skips setup.
 */
package com.velbeno.gifshow.init.module.feature

import com.velbeno.gifshow.AppConfig
import android.app.Application
import com.eldero.tubelog.kanas.KanasLogger
import com.eldero.tubelog.kanas.LogDispatcher
import com.eldero.tubelog.kanas.TaskSink
import com.eldero.tubelog.kanas.TubeLogger
import com.eldero.tubelog.kanas.cache.CacheDataLogImpl
import com.eldero.tubelog.kanas.config.AppKeyProvider
import com.eldero.tubelog.kanas.config.KanasInitializer
import com.kwai.kanas.Kanas
import com.kwai.middleware.EventReporter
import com.kwai.middleware.MiddlewareLogger
import com.velbeno.gifshow.init.InitModule

class KanasInitModule : InitModule() {
    override fun isEnabled(): Boolean = true

    override fun onAppCreate(application: Application) {
        if (!isEnabled) return
        super.onAppCreate(application)
        KanasInitializer.init(application, KanasChannelProvider())
        MiddlewareLogger.reporter = KanasMonitor()
        LogDispatcher.setDelegate(KanasLogger())
        TubeLogger.setTaskLogger(TaskSink())
        TubeLogger.setCacheLogger(CacheDataLogImpl())
    }

    class KanasMonitor : EventReporter {
        override fun report(key: String, value: String) {
            // Each middleware report becomes a Kanas custom event with the same key and value; the
            // third argument is always false.
            Kanas.get().addCustomEvent(key, value, false)
        }
    }

    class KanasChannelProvider : AppKeyProvider {
        override fun getAppKey(): String {
            // A null DEBUG value is turned into an empty key.
            return AppConfig.DEBUG ?: ""
        }
    }
}
