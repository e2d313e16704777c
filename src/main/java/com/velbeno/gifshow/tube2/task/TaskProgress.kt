/*
 * Holds a task's token, event id and current and target counts. Instances come from the
 * module-internal constructor, usually filled from a mutable Builder, and the constants name the
 * URI query keys each value is read from.
 */
package com.velbeno.gifshow.tube2.task

class TaskProgress internal constructor(val token: String, private val eventId: String,
                                              private val currentCount: Int, private val targetCount: Int) {

    companion object {
        const val QUERY_PARAM_TASK_TOKEN = "taskToken"
        const val QUERY_PARAM_EVENT_ID = "eventId"
        const val QUERY_PARAM_CURRENT_COUNT = "currentCount"
        const val QUERY_PARAM_TARGET_COUNT = "targetCount"

    }

    /**
     * Keeps raw and accepted token and event id separately; every field starts empty or 0.
     */
    class Builder {
        var rawToken = ""
        var rawEventId = ""
        var currentCount = 0
        var targetCount = 0
        var token = ""
        var eventId = ""
    }

}
