/*
 * In FollowHelper's follow chain, posts a FollowStateChangeEvent for the user after each mapped
 * response. It then asks the SpringPlugin from PluginManager to trigger its follow task.
 */
package com.velbeno.gifshow.util

import com.eldero.tubespringinterface.SpringPlugin
import com.velbeno.gifshow.tube2.event.FollowStateChangeEvent
import com.velbeno.gifshow.util.rx.EventBus
import com.velbeno.utility.plugin.PluginManager
import io.reactivex.functions.Consumer

class FollowSuccessConsumer(
        private val userId: String,
        private val isFollow: Boolean
) : Consumer<Any> {
    override fun accept(t: Any) {
        EventBus.post(FollowStateChangeEvent(userId, isFollow))
        PluginManager.get(SpringPlugin::class.java).trigFollowTask()
    }
}
