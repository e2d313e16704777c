/*
 * Turns a success-or-error callback into an Rx emitter, so one NotifyGetResult becomes a
 * single-item stream that completes, or else an error.
 */
package com.velbeno.gifshow.util

import com.kwai.middleware.azeroth.utils.Callback
import com.kwai.middleware.notify.model.NotifyGetResult
import io.reactivex.ObservableEmitter

class NotifyCallback(private val emitter: ObservableEmitter<NotifyGetResult>) : Callback<NotifyGetResult> {
    override fun onSuccess(data: NotifyGetResult) {
        // A result that arrives after the subscriber has disposed is dropped.
        if (!emitter.isDisposed) {
            emitter.onNext(data)
            emitter.onComplete()
        }
    }

    override fun onError(throwable: Throwable) {
        if (!emitter.isDisposed) {
            emitter.onError(throwable)
        }
    }
}
