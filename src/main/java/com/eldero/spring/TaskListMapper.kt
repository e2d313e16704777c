/*
 * Pairs a fetched module list with the task map TaskTimerManager builds from it, in the Pair shape
 * CacheResetConsumer accepts.
 */
package com.eldero.spring

import com.eldero.spring.model.TaskModuleList
import io.reactivex.functions.Function

internal object TaskListMapper : Function<TaskModuleList, Pair<TaskModuleList, Any>> {
    override fun apply(t: TaskModuleList): Pair<TaskModuleList, Any> {
        return Pair(t, TaskTimerManager.buildTaskMap(t))
    }
}
