package com.eldero.tubelog.kanas

import com.eldero.tubelog.kanas.cache.CacheDataLog
import com.kwai.kanas.d.d_2
import com.kwai.kanas.d.k

/**
 * Forwarding front for logging; every call is silently dropped until the matching setter has run.
 */
object TubeLogger : CacheDataLog, TaskLogger {
    private var cacheLogger: CacheDataLog? = null
    private var taskLogger: TaskLogger? = null

    override fun cacheElement(tag: String?, element: d_2) {
        cacheLogger?.cacheElement(tag, element)
    }

    override fun logTask(task: k) {
        taskLogger?.logTask(task)
    }

    override fun cachePage(page: LogPage) {
        cacheLogger?.cachePage(page)
    }

    /**
     * Replaces any earlier logger; the last call wins.
     */
    @JvmStatic
    fun setTaskLogger(log: TaskLogger) {
        taskLogger = log
    }

    @JvmStatic
    fun setCacheLogger(log: CacheDataLog) {
        cacheLogger = log
    }
}
