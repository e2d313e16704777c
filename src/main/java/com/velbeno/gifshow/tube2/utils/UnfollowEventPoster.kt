/*
 * Behaves like the follow poster but is attached to the unfollow chain; it posts the flag it was
 * built with, which is false on that path.
 */
package com.velbeno.gifshow.tube2.utils

import com.velbeno.gifshow.tube2.event.FollowStateChangeEvent
import com.velbeno.gifshow.util.rx.EventBus
import io.reactivex.functions.Consumer

internal class UnfollowEventPoster(
    private val userId: String,
    private val isFollow: Boolean
) : Consumer<Any> {
    override fun accept(t: Any) {
        EventBus.post(FollowStateChangeEvent(userId, isFollow))
    }
}
