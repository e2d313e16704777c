/*
 * Common interface for the three kinds of log output, so LogDispatcher can forward to any
 * implementation, such as KanasLogger.
 */
package com.eldero.tubelog.kanas

import com.kwai.kanas.interfaces.Element
import com.kwai.kanas.interfaces.Task

interface LogSink {
    fun logTask(task: Task)
    fun logElement(element: Element)
    fun logPage(pageInfo: PageInfo)
}
