/*
 * Consumer that ignores the emitted value and posts a FollowStateChangeEvent with the stored user
 * id and flag after a follow response.
 */
package com.velbeno.gifshow.tube2.utils

import com.velbeno.gifshow.tube2.event.FollowStateChangeEvent
import com.velbeno.gifshow.util.rx.EventBus
import io.reactivex.functions.Consumer

internal class FollowEventPoster(
    private val userId: String,
    private val isFollow: Boolean
) : Consumer<Any> {
    override fun accept(t: Any) {
        EventBus.post(FollowStateChangeEvent(userId, isFollow))
    }
}
