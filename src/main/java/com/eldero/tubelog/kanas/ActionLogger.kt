/*
 * Builds action and element log records from an event name and optional Bundles, then passes them
 * to LogDispatcher, which forwards them to whatever sink is set. JSON actions skip the dispatcher
 * and go straight to the Kanas instance. Extra params Bundles are run through BundleConverter
 * before they are attached.
 */
package com.eldero.tubelog.kanas

import android.os.Bundle
import com.google.gson.m
import com.kwai.kanas.e.i
import com.kwai.kanas.e.l
import com.kwai.middleware.azeroth.c.s

object ActionLogger {
    private fun createClickTaskBuilder(): i.a_2 {
        return i.j()
                .a(1)
                .c(1)
    }

    /**
     * Log Action Event
     * @param event event name
     * @param bundle params
     */
    fun logAction(event: String, bundle: Bundle? = null) {
        logActionWithDetail(event, bundle, null)
    }

    /**
     * Log Action Event
     * @param event event name
     * @param bundle params
     * @param params action params
     */
    fun logActionWithDetail(event: String, bundle: Bundle?, params: Bundle?) {
        // The bundle argument is attached as it is, while params is converted first; either one
        // may be null and is then left off.
        val taskBuilder = createClickTaskBuilder()
        taskBuilder.a(event)
        bundle?.let {
            taskBuilder.a(bundle)
        }
        params?.let {
            taskBuilder.c(BundleConverter.convert(it))
        }
        LogDispatcher.logTask(taskBuilder.c())
    }

    /**
     * Log Action Event
     * @param event event name
     * @param jsonObject params
     */
    fun logJsonAction(event: String, jsonObject: m?) {
        // A null jsonObject still logs the event, with an empty string as its text.
        com.kwai.kanas.a_2.a().a(event, jsonObject?.toString() ?: "", false)
    }

    /**
     * Log Element Event
     * @param event event name
     * @param bundle unused
     * @param params element params
     */
    fun logElement(event: String, bundle: Bundle?, params: Bundle?) {
        // The bundle argument is never read here; only params reaches the element.
        val builder = l.a_2()
                .a(com.kwai.kanas.e.a_2.e().b())
        val eventBuilder = builder
                .a(builder.a().f().b(false).b())
        eventBuilder.a(event)
        params?.let {
            eventBuilder.b(BundleConverter.convert(it))
        }
        val element = eventBuilder.b()
        s.b(element.a())
        // If no delegate has been set on LogDispatcher, the finished element is dropped.
        LogDispatcher.logElement(element)
    }
}
