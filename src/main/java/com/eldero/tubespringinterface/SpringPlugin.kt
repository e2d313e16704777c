/*
 * Declares the plugin contract for a spring event: checking whether it is active, showing a
 * notice, fetching activity entrances, and starting, pausing, resuming, clearing and syncing task
 * timers.
 */
package com.eldero.tubespringinterface

import com.eldero.tubespringinterface.model.ActivityList
import com.velbeno.utility.plugin.Plugin
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

interface SpringPlugin : Plugin {
    fun isDuringSpring(): Boolean

    fun showNotice(title: String, content: String, actionText: String)

    fun getActivityEntrance(): Observable<ActivityList>

    fun trigFollowTask()

    fun syncTaskList(): Disposable?

    fun pauseTimerTask(taskId: String)

    fun resumeTimerTask(taskId: String)

    fun startTimerTask(taskId: String)

    fun clearTimerTask(taskId: String)
}
