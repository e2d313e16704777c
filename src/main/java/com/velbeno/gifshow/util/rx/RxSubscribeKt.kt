/*
 * Subscribes to an Observable while discarding every item and sending any error to a consumer that
 * reacts only when debug mode is on, so an error never falls through to RxJava's default error
 * handler.
 */
package com.velbeno.gifshow.util.rx

import com.velbeno.gifshow.util.debug.DebugUtils
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

fun <T : Any> Observable<T>.subscribeSafely(): Disposable = subscribe(NoopConsumer, ErrorLogConsumer)

private object NoopConsumer : Consumer<Any> {
    override fun accept(t: Any) {}
}

private object ErrorLogConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        if (DebugUtils.isDebug()) {
            DebugUtils.onError()
        }
    }
}
