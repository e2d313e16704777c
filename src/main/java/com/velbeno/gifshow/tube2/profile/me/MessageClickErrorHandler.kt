/*
 * Empty consumer whose shared instance swallows errors from the message-view click stream.
 */
package com.velbeno.gifshow.tube2.profile.me

import io.reactivex.functions.Consumer

internal class MessageClickErrorHandler<T> : Consumer<T> {
    override fun accept(t: T) {}

    companion object {
        val instance = MessageClickErrorHandler<Any>()
    }
}
