package com.velbeno.gifshow.tube2.profile.me

import io.reactivex.functions.Consumer

/**
 * Empty consumer whose shared instance swallows errors from the new-fans subject.
 */
internal class NewFansErrorHandler<T> : Consumer<T> {
    override fun accept(t: T) {}

    companion object {
        val instance = NewFansErrorHandler<Any>()
    }
}
