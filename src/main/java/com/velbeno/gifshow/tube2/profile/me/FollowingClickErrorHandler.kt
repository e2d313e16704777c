/*
 * Empty consumer whose shared instance swallows errors from the following-view click stream.
 */
package com.velbeno.gifshow.tube2.profile.me

import io.reactivex.functions.Consumer

internal class FollowingClickErrorHandler<T> : Consumer<T> {
    override fun accept(t: T) {}

    companion object {
        val instance = FollowingClickErrorHandler<Any>()
    }
}
