/*
 * Top-level no-op consumer, used by FollowPresenter as a click stream's error handler.
 */
package com.velbeno.gifshow.tube2.profile.user

import io.reactivex.functions.Consumer

val FollowClickConsumer = object : Consumer<Any> {
    override fun accept(t: Any) {
    }

}
