package com.eldero.tubelog.kanas

import com.kwai.kanas.d.k

/**
 * Sink for built tasks; set through TubeLogger.setTaskLogger.
 */
interface TaskLogger {
    fun logTask(task: k)
}
