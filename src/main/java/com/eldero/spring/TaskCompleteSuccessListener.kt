/*
 * On a successful completion, reports the task to TaskTimerManager and clears the timer state for
 * its key. It then removes the task from that key's list so the list no longer holds it.
 */
package com.eldero.spring

import com.eldero.spring.model.Task
import com.velbeno.gifshow.AppEnv
import io.reactivex.functions.Consumer

internal class TaskCompleteSuccessListener<T>(private val task: Task) : Consumer<T> {
    override fun accept(t: T) {
        // debug message is only built, not written anywhere
        "complete simple task success, ${AppEnv.get().gson.toJson(task)}"
        TaskTimerManager.onTaskCompleted(task)
        TaskTimerManager.clear(TaskTimerManager.taskKey(task))
        TaskTimerManager.taskMap[TaskTimerManager.taskKey(task)]?.remove(task)
    }

}
