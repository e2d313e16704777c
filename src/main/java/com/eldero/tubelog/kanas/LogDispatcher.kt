/*
 * Forwards each log call to a single replaceable LogSink. Until setDelegate is called, every call
 * is silently dropped, and a later setDelegate replaces the earlier sink.
 */
package com.eldero.tubelog.kanas

import com.kwai.kanas.interfaces.Element
import com.kwai.kanas.interfaces.Task

object LogDispatcher : LogSink {

    private var delegate: LogSink? = null

    fun setDelegate(log: LogSink) {
        this.delegate = log
    }

    override fun logTask(task: Task) {
        delegate?.logTask(task)
    }

    override fun logElement(element: Element) {
        delegate?.logElement(element)
    }

    override fun logPage(pageInfo: PageInfo) {
        delegate?.logPage(pageInfo)
    }

}
