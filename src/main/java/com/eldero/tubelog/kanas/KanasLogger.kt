/*
 * Implements LogSink by writing to the Kanas singleton. Tasks go straight through. Elements become
 * a ShowEvent that carries client info, the current URL and element packages and the element's own
 * data. Pages are queued or applied depending on a lifecycle flag. Any LogSink can be set as the
 * LogDispatcher delegate, and this is one such implementation.
 */
package com.eldero.tubelog.kanas

import com.kuaishou.protobuf.log.event.nano.ClientEvent
import com.kwai.kanas.e.c_2
import com.kwai.kanas.e.i
import com.kwai.middleware.azeroth.c.r
import com.kwai.middleware.azeroth.c.s

class KanasLogger : LogSink {

    override fun logTask(task: i) {
        com.kwai.kanas.a_2.a().a(task)
    }

    override fun logElement(element: c_2) {
        val kanasImpl = com.kwai.kanas.a_2.a()
        s.b(element)
        // The same client info is used both for the event's g field and for the URL and element
        // package lookup below.
        val clientInfo = kanasImpl.d.a()
        val clientEvent = ClientEvent.ShowEvent()
        clientEvent.b = 12
        clientEvent.g = com.kwai.kanas.b_2.a(clientInfo)

        // 0 index: urlPackage
        // 1 index: elementPackage
        val elementUrlPair = kanasImpl.a(clientInfo)
        // Both pair members are cast, so a value of another type throws ClassCastException, while
        // nulls pass through.
        clientEvent.i = elementUrlPair.first as ClientEvent.UrlPackage?
        clientEvent.j = elementUrlPair.second as ClientEvent.ElementPackage?

        clientEvent.h = com.kwai.kanas.b_2.a(element.a(), element.b())
        clientEvent.k = r.a(element.c())

        kanasImpl.a(clientEvent, element.d())
    }

    override fun logPage(pageInfo: PageInfo) {
        // A PageInfo with no name gives a null log page, so nothing is logged for it.
        pageInfo.getLogPage()?.let { page ->
            val lifecycle = com.kwai.kanas.a_2.a().d

            // When lifecycle.c is false, the page is only added to lifecycle.d; otherwise it is
            // handed to lifecycle.a and lifecycle.d() is called afterwards.
            if (!lifecycle.c) {
                lifecycle.d.add(page)
            } else {
                lifecycle.a.a(page)
                lifecycle.d()
            }
            // description of the current page; it is built but not written anywhere
            val message = "setCurrentPage, page: ${pageInfo.getLogPage()?.a()}"
        }
    }

    companion object
}
