package com.velbeno.gifshow.tube2.utils

import android.content.Intent
import com.eldero.tubespringinterface.SpringPlugin
import com.velbeno.gifshow.tube2.task.TaskProgressParser
import com.velbeno.utility.plugin.PluginManager

/** The spring event as the home screens see it. */
object SpringTaskHelper {
    /** True while the spring event runs; the screens then use their spring look. */
    @JvmStatic
    fun isSpringActive(): Boolean = PluginManager.get(SpringPlugin::class.java).isDuringSpring()

    /**
     * An intent whose link carries an unfinished task (taskToken, eventId, counts) brings the user
     * back from a spring task; the task list is synced so its progress shows. Any other intent is
     * ignored.
     */
    @JvmStatic
    fun handleSpringIntent(intent: Intent?) {
        if (!isSpringActive()) return
        TaskProgressParser.parse(intent?.data) ?: return
        PluginManager.get(SpringPlugin::class.java).syncTaskList()
    }
}
