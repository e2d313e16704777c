package com.velbeno.gifshow.init.module.feature

import com.velbeno.gifshow.AppConfig
import android.app.Application
import com.eldero.tubelog.kanas.TaskSink
import com.eldero.tubelog.kanas.TubeLogger
import com.eldero.tubelog.kanas.cache.CacheDataLogImpl
import com.eldero.tubelog.kanas.config.AppKeyProvider
import com.eldero.tubelog.kanas.config.KanasInitializer
import com.velbeno.gifshow.init.InitModule

class KanasInitModule : InitModule() {
    /**
     * Always enabled, so the guard below never returns early.
     */
    override fun isEnabled(): Boolean = true

    override fun onAppCreate(application: Application) {
        if (!isEnabled) return
        super.onAppCreate(application)
        KanasInitializer.init(application, KanasChannelProvider())
        // The task and cache loggers are attached only after Kanas init returns.
        TubeLogger.setTaskLogger(TaskSink())
        TubeLogger.setCacheLogger(CacheDataLogImpl())
    }

    class KanasChannelProvider : AppKeyProvider {
        override fun getAppKey(): String {
            // A null key becomes an empty string.
            return AppConfig.DEBUG ?: ""
        }
    }
}
