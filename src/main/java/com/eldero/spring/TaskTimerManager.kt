/*
 * Task lists come from TaskApi through startSync and arrive on the main thread. buildTaskMap
 * groups a module list by key, and loadModules only stores the list. A key counts only while
 * statusMap holds 1 for it and timer has been started. Each tick then adds a second to that key's
 * time and to the count of each unfinished task, and a task that reaches its target is reported
 * through finishTask with its token. clear drops a key's state and stops the timer once no key has
 * status 1.
 */
package com.eldero.spring

import androidx.collection.ArrayMap
import com.eldero.spring.model.Task
import com.eldero.spring.model.TaskApi
import com.eldero.spring.model.TaskModuleList
import com.kuaishou.android.toast.ToastUtil
import com.velbeno.retrofit.consumer.ResponseMapper
import com.velbeno.utility.singleton.SingletonManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Holds the synced spring tasks by key (the task's bizTaskFlag), their timer status
 * (0 idle, 1 running, 2 paused) and the watch time counted per key. One shared one-second timer
 * counts for every running key; a timed task is reported once its seconds reach targetCount.
 */
object TaskTimerManager {
    val taskMap: ArrayMap<String, MutableList<Task>> = TaskMapFactory()
    val statusMap: ArrayMap<String, Int> = StatusMapFactory()
    /** Milliseconds counted per key since its last reset. */
    val timeMap: ArrayMap<String, Long> = TimeMapFactory()
    val timer = Ticker()
    /** The same ticker: reset stops it and drops its pending tick. */
    val scheduler: Ticker get() = timer

    var modules: TaskModuleList? = null
        private set

    private const val TICK_MS = 1000L

    /**
     * Tasks with no flag all share one key.
     */
    fun taskKey(task: Task): String = task.bizTaskFlag ?: ""

    fun loadModules(list: TaskModuleList) {
        modules = list
    }

    /**
     * Builds a new map and leaves taskMap untouched. Null module or task lists are skipped, and
     * under each key the tasks keep their module-then-list order.
     */
    fun buildTaskMap(list: TaskModuleList): ArrayMap<String, MutableList<Task>> {
        val map = TaskMapFactory()
        list.modules?.forEach { module ->
            module.tasks?.forEach { task ->
                map.getOrPut(taskKey(task)) { ArrayList() }.add(task)
            }
        }
        return map
    }

    fun startSync(): Disposable {
        val taskApi = SingletonManager.get(TaskApi::class.java) as TaskApi
        return taskApi.fetchTaskList()
            .map(ResponseMapper())
            .map(TaskListMapper)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CacheResetConsumer, NoOpConsumer)
    }

    fun finishTask(task: Task) {
        val taskApi = SingletonManager.get(TaskApi::class.java) as TaskApi
        taskApi.reportTask(task.token)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(TaskCompleteSuccessListener(task), TaskCompleteFailureListener(task))
    }

    fun onTaskCompleted(task: Task) {
        val reward = task.reward
        val content = if (reward != null) "${reward.rewardName ?: ""} x${reward.rewardCount}" else ""
        showNotice(task.taskName ?: "", content, task.activityUrl ?: "")
    }

    fun showNotice(title: String, content: String, url: String) {
        ToastUtil.info(if (content.isEmpty()) title else "$title\n$content")
    }

    fun clear(key: String) {
        statusMap.remove(key)
        timeMap.remove(key)
        // Stops the shared timer only when no other key is still running, so clearing one key
        // leaves the others counting.
        if (statusMap.values.none { it == 1 }) timer.reset()
    }

    internal fun onTick() {
        val running = statusMap.filter { it.value == 1 }.keys
        if (running.isEmpty()) return
        for (key in running) {
            // Time grows by a full TICK_MS each tick, so three ticks take a key from 0 to 3000.
            val time = (timeMap[key] ?: 0L) + TICK_MS
            timeMap[key] = time
            val tasks = taskMap[key] ?: continue
            // Iterates a copy, so a change to the key's list during the loop does not disturb it.
            for (task in ArrayList(tasks)) {
                // A finished task is skipped. With target 30 and count 29, one tick makes it 30
                // and reports it, and later ticks leave it alone, so it is reported once.
                if (task.currentCount >= task.targetCount) continue
                task.currentCount++
                if (task.currentCount >= task.targetCount) finishTask(task)
            }
        }
    }

    class Ticker {
        private var disposable: Disposable? = null

        /**
         * True only while a subscription exists and has not been disposed.
         */
        val isRunning: Boolean get() = disposable?.isDisposed == false

        fun start() {
            if (isRunning) return
            // The first tick comes one TICK_MS after start and then every TICK_MS after that, on
            // the main thread.
            disposable = Observable.interval(TICK_MS, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe { onTick() }
        }

        fun reset() {
            disposable?.dispose()
            disposable = null
        }
    }
}
