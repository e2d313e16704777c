/*
 * Bridges a Callback to an Rx ObservableEmitter: success emits one new ActionResponse and
 * completes, and an error forwards the throwable. Both check isDisposed first, so a result that
 * arrives after the subscriber has disposed is dropped.
 */
package com.velbeno.gifshow.util

import com.kwai.middleware.azeroth.utils.Callback
import com.kwai.middleware.login.model.EmptyResponse
import com.velbeno.retrofit.model.ActionResponse
import io.reactivex.ObservableEmitter

class VideoInteractCallback(private val emitter: ObservableEmitter<ActionResponse>) : Callback<EmptyResponse> {
    override fun onSuccess(data: EmptyResponse) {
        if (!emitter.isDisposed) {
            emitter.onNext(ActionResponse())
            emitter.onComplete()
        }
    }

    override fun onError(throwable: Throwable) {
        if (!emitter.isDisposed) {
            emitter.onError(throwable)
        }
    }
}
