/*
 * Replaces TaskTimerManager's shared state with a newly fetched module list. It loads the modules
 * and swaps in the paired task map, then wipes the status and time entries and resets the
 * scheduler, so nothing from the old list remains.
 */
package com.eldero.spring

import androidx.collection.SimpleArrayMap
import com.eldero.spring.model.Task
import com.eldero.spring.model.TaskModuleList
import io.reactivex.functions.Consumer

internal object CacheResetConsumer : Consumer<Pair<TaskModuleList, Any>> {
    override fun accept(it: Pair<TaskModuleList, Any>) {
        TaskTimerManager.loadModules(it.first)
        TaskTimerManager.taskMap.clear()
        TaskTimerManager.taskMap.putAll(it.second as SimpleArrayMap<String, MutableList<Task>>)
        TaskTimerManager.statusMap.clear()
        TaskTimerManager.timeMap.clear()
        TaskTimerManager.scheduler.reset()
    }
}
