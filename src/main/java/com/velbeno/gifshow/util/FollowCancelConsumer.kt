/*
 * In FollowHelper's unfollow chain, posts a FollowStateChangeEvent with this userId and isFollow
 * after each mapped response, ignoring the emitted value.
 */
package com.velbeno.gifshow.util

import com.velbeno.gifshow.tube2.event.FollowStateChangeEvent
import com.velbeno.gifshow.util.rx.EventBus
import io.reactivex.functions.Consumer

/**
 * 取消关注后置处理 Consumer
 */
class FollowCancelConsumer(
        private val userId: String,
        private val isFollow: Boolean
) : Consumer<Any> {
    override fun accept(t: Any) {
        EventBus.post(FollowStateChangeEvent(userId, isFollow))
    }
}
