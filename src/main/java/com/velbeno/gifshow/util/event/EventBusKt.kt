/*
 * Subscribes an observable while ignoring every value and catching every error, so a failing
 * stream does not throw an unhandled error; debug builds also call the debug error hook.
 */
package com.velbeno.gifshow.util.event

import com.velbeno.gifshow.util.debug.DebugUtils
import io.reactivex.Observable
import io.reactivex.functions.Consumer

fun <T> Observable<T>.subscribeSafely() = subscribe(EmptyConsumer, ErrorConsumer)

private object EmptyConsumer: Consumer<Any?> {
    override fun accept(t: Any?) {
    }
}

private object ErrorConsumer: Consumer<Throwable> {
    override fun accept(t: Throwable) {
        if (DebugUtils.isDebug()) {
            DebugUtils.onError()
        }
    }
}
