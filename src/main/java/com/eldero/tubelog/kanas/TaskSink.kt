/*
 * TaskLogger that passes each task directly to Kanas.addTaskEvent without caching.
 */
package com.eldero.tubelog.kanas

import com.kwai.kanas.interfaces.Task

internal class TaskSink : TaskLogger {
    override fun logTask(task: Task) {
        com.kwai.kanas.Kanas.get().addTaskEvent(task)
    }

    companion object
}
