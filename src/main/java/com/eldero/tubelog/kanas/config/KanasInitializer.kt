/*
 * Builds the Kanas config from fixed settings, the two report hosts and the provider's app key,
 * then starts the Kanas singleton with the application. The JvmName annotation lets Java callers
 * reach the function as KanasInitializer.init.
 */
@file:JvmName("KanasInitializer")

package com.eldero.tubelog.kanas.config

import android.app.Application
import com.kwai.kanas.e.d_2
import com.kwai.kanas.e.e

private val hosts = listOf(
        "ulog-sdk.primary.example",
        "ulog-sdk.secondary.example"
)

fun init(application: Application, provider: KeyProvider) {
    // getAppKey is called once per init call, here.
    val config = e.A()
            .a(1)
            .a(hosts)
            .a(provider.getAppKey())
            .a(object : d_2 {})
            .b(true)
            .d(true)
            .a(false)
            .a(10000L)
            .d()
    com.kwai.kanas.a_2.a().a(application, config)
}
