package com.velbeno.gifshow.tube2.profile.me

import io.reactivex.functions.Consumer

/**
 * Empty consumer whose shared instance swallows errors from the new-message subject.
 */
internal class NewMessageErrorHandler<T> : Consumer<T> {
    override fun accept(t: T) {}

    companion object {
        val instance = NewMessageErrorHandler<Any>()
    }
}
