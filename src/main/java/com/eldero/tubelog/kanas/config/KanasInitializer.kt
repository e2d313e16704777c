/*
 * Builds the Kanas config from fixed settings, the two report hosts and the provider's app key,
 * then starts the Kanas singleton with the application. Callers reach it as KanasInitializer.init.
 */

package com.eldero.tubelog.kanas.config

import android.app.Application
import com.kwai.kanas.Kanas
import com.kwai.kanas.interfaces.KanasAgent
import com.kwai.kanas.interfaces.KanasConfig

private val hosts = listOf(
        "ulog-sdk.primary.example",
        "ulog-sdk.secondary.example"
)

object KanasInitializer {
    @JvmStatic
    fun init(application: Application, provider: AppKeyProvider) {
        // getAppKey is called once per init call, here.
        val config = KanasConfig.builder(application)
                .platform(1)
                .hosts(hosts)
                .appId(provider.getAppKey())
                .agent(object : KanasAgent {})
                .autoLaunchEvent(true)
                .autoWifiStatEvent(true)
                .debugMode(false)
                .logReportIntervalMs(10000L)
                .build()
        Kanas.get().startWithConfig(application, config)
    }
}
