package com.eldero.tubelog.kanas

import com.kwai.kanas.d.k

/**
 * Default TaskLogger that passes every task to the library at once, with no caching.
 */
internal class TaskSink : TaskLogger {
    override fun logTask(task: k) {
        com.kwai.kanas.a_2.a().a(task)
    }

    companion object
}
