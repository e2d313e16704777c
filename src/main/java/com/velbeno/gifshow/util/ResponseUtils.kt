package com.velbeno.gifshow.util

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** Runs a server request off the main thread and hands its response back on the main thread. */
object ResponseUtils {
    @JvmStatic
    fun <T> bindResponse(request: Observable<T>): Observable<T> =
        request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
