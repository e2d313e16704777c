/*
 * Builds action and element log records from an event name and optional Bundles, then passes them
 * to LogDispatcher, which forwards them to whatever sink is set. JSON actions skip the dispatcher
 * and go straight to the Kanas instance. Extra params Bundles are run through BundleConverter
 * before they are attached.
 */
package com.eldero.tubelog.kanas

import android.os.Bundle
import com.google.gson.JsonObject
import com.kwai.kanas.Kanas
import com.kwai.kanas.d.BundleParser
import com.kwai.kanas.interfaces.CommonParams
import com.kwai.kanas.interfaces.Element
import com.kwai.kanas.interfaces.Task

object ActionLogger {
    private fun createClickTaskBuilder(): Task.Builder {
        return Task.builder()
                .type(1)
                .operationType(1)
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
    fun logActionDetailed(event: String, bundle: Bundle?, params: Bundle?) =
            logActionWithDetail(event, bundle, params)

    fun logActionWithDetail(event: String, bundle: Bundle?, params: Bundle?) {
        // The bundle argument is attached as it is, while params is converted first; either one
        // may be null and is then left off.
        val taskBuilder = createClickTaskBuilder()
        taskBuilder.action(event)
        bundle?.let {
            taskBuilder.params(bundle)
        }
        params?.let {
            taskBuilder.details(BundleParser.parse(it))
        }
        LogDispatcher.logTask(taskBuilder.build())
    }

    /**
     * Log Action Event
     * @param event event name
     * @param jsonObject params
     */
    fun logActionWithExtra(event: String, jsonObject: JsonObject?) {
        // A null jsonObject still logs the event, with an empty string as its text.
        Kanas.get().addCustomEvent(event, jsonObject?.toString() ?: "", false)
    }

    /**
     * Log Element Event
     * @param event event name
     * @param bundle unused
     * @param params element params
     */
    fun logElement(event: String, bundle: Bundle?, params: Bundle?) {
        // The bundle argument is never read here; only params reaches the element.
        val eventBuilder = Element.builder()
                .commonParams(CommonParams.builder().realtime(false).build())
        eventBuilder.action(event)
        params?.let {
            eventBuilder.params(BundleParser.parse(it))
        }
        val element = eventBuilder.build()
        // If no delegate has been set on LogDispatcher, the finished element is dropped.
        LogDispatcher.logElement(element)
    }

    /**
     * Log Element Event on a named page; Kanas stamps the current page on every event it records.
     */
    fun logElement(page: String, event: String, bundle: Bundle?, params: Bundle?) {
        logElement(event, bundle, params)
    }
}
