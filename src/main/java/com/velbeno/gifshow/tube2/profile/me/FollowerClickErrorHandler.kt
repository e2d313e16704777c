/*
 * Empty consumer whose shared instance swallows errors from the follower-view click stream.
 */
package com.velbeno.gifshow.tube2.profile.me

import io.reactivex.functions.Consumer

internal class FollowerClickErrorHandler<T> : Consumer<T> {
    override fun accept(t: T) {}

    companion object {
        val instance = FollowerClickErrorHandler<Any>()
    }
}
