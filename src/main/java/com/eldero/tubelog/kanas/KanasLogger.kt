/*
 * Implements LogSink by writing to the Kanas singleton: tasks, element show events and the current
 * page go straight through. Any LogSink can be set as the
 * LogDispatcher delegate, and this is one such implementation.
 */
package com.eldero.tubelog.kanas

import com.kwai.kanas.Kanas
import com.kwai.kanas.interfaces.Element
import com.kwai.kanas.interfaces.Task

class KanasLogger : LogSink {

    override fun logTask(task: Task) {
        Kanas.get().addTaskEvent(task)
    }

    override fun logElement(element: Element) {
        // Kanas records the element as a show event with the current page and session.
        Kanas.get().addElementShowEvent(element)
    }

    override fun logPage(pageInfo: PageInfo) {
        // A PageInfo with no name gives a null log page, so nothing is logged for it.
        pageInfo.getLogPage()?.let { page ->
            Kanas.get().setCurrentPage(page)
        }
    }

    companion object
}
