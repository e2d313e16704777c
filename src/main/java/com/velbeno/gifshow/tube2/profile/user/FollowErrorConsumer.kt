/*
 * No-op consumer, used by FollowPresenter as an avatar click stream's error handler.
 */
package com.velbeno.gifshow.tube2.profile.user

import io.reactivex.functions.Consumer

object FollowErrorConsumer : Consumer<Any> {
    override fun accept(t: Any) {
    }
}
