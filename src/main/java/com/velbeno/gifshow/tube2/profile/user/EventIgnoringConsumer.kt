/*
 * Consumer that accepts any value and silently does nothing with it.
 */
package com.velbeno.gifshow.tube2.profile.user

import io.reactivex.functions.Consumer

object EventIgnoringConsumer : Consumer<Any> {
    override fun accept(t: Any) {
    }
}
