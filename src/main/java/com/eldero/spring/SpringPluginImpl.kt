/*
 * Implements SpringPlugin on top of TaskTimerManager's shared maps. Each timer-task call first
 * checks isDuringSpring, then looks up the type's list in taskMap and moves its statusMap entry
 * between 0 idle, 1 running and 2 paused. Only a start from idle can launch the shared timer.
 * syncTaskList works only after getActivityEntrance has seen activities, and trigFollowTask
 * advances follow tasks and finishes those that reach their target.
 */
package com.eldero.spring

import com.eldero.spring.model.TaskApi
import com.eldero.tubespringinterface.SpringPlugin
import com.eldero.tubespringinterface.model.ActivityList
import com.velbeno.gifshow.AppEnv
import com.velbeno.retrofit.consumer.ResponseMapper
import com.velbeno.utility.singleton.SingletonManager
import io.reactivex.Observable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class SpringPluginImpl : SpringPlugin {
    override fun isAvailable() = true

    override fun startTimerTask(taskType: String) {
        // Outside the time window this call does nothing and leaves all maps untouched.
        if (!isDuringSpring()) return
        val statusMap = TaskTimerManager.statusMap
        val taskMap = TaskTimerManager.taskMap
        // task status: 0 idle, 1 running, 2 paused
        val status = statusMap.getOrDefault(taskType, 0)
        val task = taskMap[taskType]
        // An unknown type is rejected before any status write, so these methods never add a
        // statusMap entry for a type with no task list.
        if (task == null) {
            // debug messages are only built, not written anywhere
            "start timer task: $taskType failed, task not exist"
            return
        }
        when (status) {
            0 -> {
                "start timer task: $taskType"
                statusMap[taskType] = 1
                // One timer serves all types, so if another type already started it, marking this
                // type running is enough.
                if (TaskTimerManager.timer.isRunning) return
                TaskTimerManager.timer.start()
            }
            1 -> return
            // Starting a paused type resumes it without touching the timer, the same as
            // resumeTimerTask.
            2 -> {
                "resume timer task: $taskType"
                statusMap[taskType] = 1
            }
            else -> {}
        }
    }

    override fun pauseTimerTask(taskType: String) {
        if (!isDuringSpring()) return
        val statusMap = TaskTimerManager.statusMap
        val taskMap = TaskTimerManager.taskMap
        val status = statusMap.getOrDefault(taskType, 0)
        val task = taskMap[taskType]
        if (task == null) {
            "pause timer task: $taskType failed, task not exist"
            return
        }
        // Only a running type can be paused; idle or already paused types stay as they are.
        when (status) {
            0 -> {
            }
            1 -> {
                "pause timer task: $taskType"
                statusMap[taskType] = 2
            }
            2 -> {
            }
            else -> {}
        }
    }

    override fun resumeTimerTask(taskType: String) {
        if (!isDuringSpring()) return
        val statusMap = TaskTimerManager.statusMap
        val taskMap = TaskTimerManager.taskMap
        val status = statusMap.getOrDefault(taskType, 0)
        val task = taskMap[taskType]
        if (task == null) {
            "resume timer task: $taskType failed, task not exist"
            return
        }
        // Only a paused type resumes here, and the timer is never started, so an idle type has to
        // go through startTimerTask.
        when (status) {
            0 -> {
            }
            1 -> {
            }
            2 -> {
                "resume timer task: $taskType"
                statusMap[taskType] = 1
            }
            else -> {}
        }
    }

    override fun clearTimerTask(taskType: String) {
        if (!isDuringSpring()) return
        TaskTimerManager.clear(taskType)
    }

    /**
     * Returns null until a getActivityEntrance emission has set mHasActivityEntrance.
     */
    override fun syncTaskList() = if (mHasActivityEntrance) TaskTimerManager.startSync() else null

    /**
     * True only strictly between two fixed instants parsed from literal strings in the default
     * time zone. Both bounds are exclusive, and the strings are parsed again on every call.
     */
    override fun isDuringSpring(): Boolean {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
        val curTime = Calendar.getInstance()
        val startTime = Calendar.getInstance()
        val endTime = Calendar.getInstance()
        curTime.time = Date()
        startTime.time = sdf.parse("2020-01-01 00:00:00")
        endTime.time = sdf.parse("2020-02-01 00:00:00")
        return curTime.after(startTime) && curTime.before(endTime)
    }

    override fun showNotice(title: String, content: String, url: String) {
        TaskTimerManager.showNotice(title, content, url)
    }

    override fun trigFollowTask() {
        // With no follow tasks, the empty default list makes the loop do nothing; the elvis return
        // covers a stored null value.
        val taskList = TaskTimerManager.taskMap.getOrDefault("eldero_follow_user", ArrayList()) ?: return
        for (task in taskList) {
            val count = task.currentCount
            val total = task.targetCount
            "before trig single follow task, ${AppEnv.get().gson.toJson(task)}"
            // The count is capped at the target: 2 of 3 becomes 3 and finishes the task, while 3
            // of 3 stays 3 and finishTask runs again on each trigger.
            task.currentCount = if (count >= total) count else count + 1
            "after trig single follow task, ${AppEnv.get().gson.toJson(task)}"
            if (task.currentCount >= total) TaskTimerManager.finishTask(task)
        }
    }

    override fun getActivityEntrance(): Observable<ActivityList> {
        val taskApi = SingletonManager.get(TaskApi::class.java) as TaskApi
        return taskApi.fetchStartup().map(ResponseMapper()).doOnNext {
            // A null or empty activity list clears the flag again, so syncTaskList returns null
            // after such a response.
            mHasActivityEntrance = !(it.getActivities().isNullOrEmpty())
        }
    }

    /**
     * Written only by getActivityEntrance; it gates syncTaskList.
     */
    private var mHasActivityEntrance = false
}
