/*
 * Single-method contract for sending a Kanas Task event.
 */
package com.eldero.tubelog.kanas

import com.kwai.kanas.interfaces.Task

interface TaskLogger {
    fun logTask(task: Task)
}
