package com.eldero.tubelog.kanas.cache

import com.eldero.tubelog.kanas.LogPage
import com.kwai.kanas.d.d_2

/**
 * Stores element logs per page tag and flushes them when that page is reported.
 */
interface CacheDataLog {
    fun cacheElement(tag: String?, element: d_2)
    fun cachePage(page: LogPage)
}
