/*
 * A stateless no-op RxJava Consumer that discards whatever it is given.
 */
package com.velbeno.gifshow.tube2.profile.base

import io.reactivex.functions.Consumer

internal object BaseProfileEmptyConsumer : Consumer<Any> {
    override fun accept(t: Any) {}
}
