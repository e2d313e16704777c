/*
 * Forwards each log call to a single replaceable LogSink. Until setDelegate is called, every call
 * is silently dropped, and a later setDelegate replaces the earlier sink.
 */
package com.eldero.tubelog.kanas

import com.kwai.kanas.e.c_2
import com.kwai.kanas.e.i

object LogDispatcher : LogSink {

    private var delegate: LogSink? = null

    fun setDelegate(log: LogSink) {
        this.delegate = log
    }

    override fun logTask(task: i) {
        delegate?.logTask(task)
    }

    override fun logElement(element: c_2) {
        delegate?.logElement(element)
    }

    override fun logPage(pageInfo: PageInfo) {
        delegate?.logPage(pageInfo)
    }

}
