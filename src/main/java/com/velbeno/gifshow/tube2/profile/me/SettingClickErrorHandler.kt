/*
 * Empty consumer whose shared instance swallows errors from the setting-view click stream.
 */
package com.velbeno.gifshow.tube2.profile.me

import io.reactivex.functions.Consumer

internal class SettingClickErrorHandler<T> : Consumer<T> {
    override fun accept(t: T) {}

    companion object {
        val instance = SettingClickErrorHandler<Any>()
    }
}
