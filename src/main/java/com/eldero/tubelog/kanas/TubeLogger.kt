/*
 * Global entry point that forwards element, page and task logging to delegates installed through
 * setCacheLogger and setTaskLogger.
 */
package com.eldero.tubelog.kanas

import com.eldero.tubelog.kanas.cache.CacheDataLog
import com.kwai.kanas.interfaces.Element
import com.kwai.kanas.interfaces.Task

object TubeLogger : CacheDataLog, TaskLogger {
    /**
     * While a delegate is unset, calls to it are dropped without error, so the setters must run
     * before any logging.
     */
    private var cacheLogger: CacheDataLog? = null
    private var taskLogger: TaskLogger? = null

    override fun cacheElement(tag: String?, element: Element) {
        cacheLogger?.cacheElement(tag, element)
    }

    override fun logTask(task: Task) {
        taskLogger?.logTask(task)
    }

    override fun cachePage(page: LogPage) {
        cacheLogger?.cachePage(page)
    }

    @JvmStatic
    fun setTaskLogger(log: TaskLogger) {
        taskLogger = log
    }

    @JvmStatic
    fun setCacheLogger(log: CacheDataLog) {
        cacheLogger = log
    }
}
