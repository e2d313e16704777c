package com.eldero.spring

import com.eldero.spring.model.Task
import com.velbeno.gifshow.AppEnv
import io.reactivex.functions.Consumer

/**
 * Failure only builds a debug message; the task stays in taskMap with its state unchanged.
 */
internal class TaskCompleteFailureListener<T>(private val task: Task) : Consumer<T> {
    override fun accept(t: T) {
        // debug message is only built, not written anywhere
        "complete simple task failed, ${AppEnv.get().gson.toJson(task)}"
    }

}
