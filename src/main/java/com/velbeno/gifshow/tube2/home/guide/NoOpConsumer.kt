/*
 * Consumer that discards any value; used to ignore confirm-request errors.
 */
package com.velbeno.gifshow.tube2.home.guide

import io.reactivex.functions.Consumer

internal object NoOpConsumer : Consumer<Any> {
    override fun accept(obj: Any) {}
}
