/*
 * Contract for logging element shows tagged by page name and for reporting page entries.
 */
package com.eldero.tubelog.kanas.cache

import com.eldero.tubelog.kanas.LogPage
import com.kwai.kanas.interfaces.Element

interface CacheDataLog {
    fun cacheElement(tag: String?, element: Element)
    fun cachePage(page: LogPage)
}
