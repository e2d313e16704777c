/*
 * Builds the Kanas config from fixed settings, the report hosts and the provider's app key,
 * then starts the Kanas singleton with the application. Callers reach it as KanasInitializer.init.
 */

package com.eldero.tubelog.kanas.config

import android.app.Application
import com.kwai.kanas.Kanas
import com.kwai.kanas.interfaces.KanasAgent
import com.kwai.kanas.interfaces.KanasConfig
import com.velbeno.gifshow.entity.CommonPreferences
import java.net.URI

private val hosts = listOf(
        "ulog-sdk.primary.example",
        "ulog-sdk.secondary.example"
)

/**
 * The hosts logs go to: the chosen API host (QPhotoConfig) when one is set, else the two above;
 * read at each upload, as the API clients read it at each request.
 */
private val logHosts = object : AbstractList<String>() {
    private fun current() = CommonPreferences.runningDuckHost.ifEmpty { null }
            ?.let { listOf(URI(it).resolve("/").toString().removeSuffix("/")) } ?: hosts

    override val size: Int get() = current().size

    override fun get(index: Int): String = current()[index]
}

object KanasInitializer {
    @JvmStatic
    fun init(application: Application, provider: AppKeyProvider) {
        // getAppKey is called once per init call, here.
        val config = KanasConfig.builder(application)
                .platform(1)
                .hosts(logHosts)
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
