/*
 * Common interface for the three kinds of log output, so LogDispatcher can forward to any
 * implementation, such as KanasLogger.
 */
package com.eldero.tubelog.kanas

import com.kwai.kanas.e.c_2
import com.kwai.kanas.e.i

interface LogSink {
    fun logTask(task: i)
    fun logElement(element: c_2)
    fun logPage(pageInfo: PageInfo)
}
