/*
 * Sets up the video-on-demand player and the video prefetcher at app start when the module is
 * enabled. The player kit is initialised first with the app context. A prefetcher config is then
 * filled in and checked against its mode and limit rules, and handed to the prefetcher singleton.
 * Any broken rule throws before the prefetcher ever sees the config.
 */
package com.velbeno.gifshow.init.module

import android.app.Application
import android.content.Context
import com.kwai.video.ksvodplayerkit.VodPlayerKit
import com.kwai.video.prefetcher.PrefetcherConfig
import com.kwai.video.prefetcher.VideoPrefetcher
import com.velbeno.gifshow.GifshowApp
import com.velbeno.gifshow.init.AppInitModule
import com.velbeno.gifshow.util.CacheKeyUtils

class VodPlayerInitModule : AppInitModule() {
    override fun init(application: Application) {
        if (!isEnabled) {
            return
        }
        VodPlayerKit.init(GifshowApp.getAppContext() as Context)
        // Only the builder's config object is used; the same instance that is validated below is
        // passed to the prefetcher.
        val builder = PrefetcherConfig.Builder()
        builder.config.dataMode = 1
        builder.config.concurrentLimit = 5
        builder.config.taskLimit = 200
        builder.config.queueLimit = 10
        builder.config.preloadDurationMs = 500L
        // Data mode 1 requires this listener, as the first check below enforces; every cache key
        // is produced by CacheKeyUtils.
        builder.config.cacheKeyGenerateListener = PrefetcherConfig.CacheKeyGenerateListener { CacheKeyUtils.getCacheKey(it) }
        // 预取配置的合法性校验
        if (builder.config.dataMode == 1 && builder.config.cacheKeyGenerateListener == null) {
            throw RuntimeException("your dataMode is nomalModel\uff0cbut do not set CacheKeyGenerateListener")
        }
        if (builder.config.dataMode == 2 && builder.config.rateConfig == null) {
            throw RuntimeException("your dataMode is multiRateMode\uff0cbut do not set rateConfig")
        }
        // The limits must strictly increase from concurrent to queue to task. Here 5 < 10 < 200,
        // so both checks pass, but raising concurrentLimit to 10 would throw.
        if (builder.config.concurrentLimit >= builder.config.queueLimit) {
            throw RuntimeException("your concurrentLimit should be lower than queueLimit")
        }
        if (builder.config.queueLimit >= builder.config.taskLimit) {
            throw RuntimeException("your queueLimit should be lower than taskLimit")
        }
        VideoPrefetcher.getInstance().init(builder.config, application as Context)
    }
}
