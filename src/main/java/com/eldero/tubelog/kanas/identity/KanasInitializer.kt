/*
 * Builds a Kanas logging configuration and starts the SDK with it for the given application. The
 * agent and global-ID supplier read the IdentityProvider on every call rather than capturing
 * values at start, so a user who logs in later is reported without restarting Kanas. A null user
 * ID is sent as an empty string.
 */
@file:JvmName("KanasInitializer")

package com.eldero.tubelog.kanas.identity

import android.app.Application
import com.kwai.kanas.Kanas
import com.kwai.kanas.interfaces.KanasAgent
import com.kwai.kanas.interfaces.KanasConfig
import com.kwai.kanas.interfaces.Supplier
import com.kwai.kanas.location.Location

private val hosts = listOf(
    "log-sdk-1.example",
    "log-sdk-2.example"
)

fun start(
    application: Application,
    identityProvider: IdentityProvider,
    channel: String,
    productName: String
) {
    val config = KanasConfig.builder(application)
        .productName(productName)
        .platform(1)
        .hosts(hosts)
        .channel(channel)
        .agent(object : KanasAgent {
            override fun userId(): String = identityProvider.getUserId().orEmpty()
            override fun location(): Location? = null
            override fun abTestConfig(): Map<String, String>? = null
        })
        .debugMode(false)
        .autoLaunchEvent(true)
        .autoWifiStatEvent(true)
        .showPageInfoView(false)
        .globalId(object : Supplier<Any> {
            override fun get(): Any = identityProvider.getGlobalId()
        })
        .logReportIntervalMs(10 * 1000L)
        .build()

    Kanas.get().startWithConfig(application, config)
}
