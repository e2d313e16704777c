/*
 * No-op consumer, used by FollowPresenter as the name click stream's error handler.
 */
package com.velbeno.gifshow.tube2.profile.user

import io.reactivex.functions.Consumer

object FollowTextClickConsumer : Consumer<Any> {

    override fun accept(t: Any) {
    }

}
