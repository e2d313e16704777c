/*
 * Holds a CompositeDisposable for the activity's lifetime and disposes it in onDestroy.
 */
package com.velbeno.gifshow.base

import android.os.Bundle
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class DisposableActivity : com.eldero.tubelog.PageLogActivity() {
    private var disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A disposed composite disposes anything added later, so a fresh one is made if this
        // instance was already disposed.
        if (disposables.isDisposed) {
            disposables = CompositeDisposable()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

    protected fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }
}
