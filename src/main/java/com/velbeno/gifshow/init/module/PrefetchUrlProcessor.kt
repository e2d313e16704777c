/*
 * Supplies the video prefetcher's cache keys by handing each URL, possibly null, to
 * CacheKeyUtils.getCacheKey.
 */
package com.velbeno.gifshow.init.module

import com.kwai.video.prefetcher.PrefetcherConfig
import com.velbeno.gifshow.util.CacheKeyUtils

internal object PrefetchUrlProcessor : PrefetcherConfig.CacheKeyGenerateListener {
    override fun generateCacheKey(url: String?): String? {
        return CacheKeyUtils.getCacheKey(url)
    }
}
