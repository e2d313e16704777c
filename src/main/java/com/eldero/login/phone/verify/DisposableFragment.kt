/*
 * Gives fragments a CompositeDisposable that exists from onViewCreated until onDestroyView, so Rx
 * subscriptions registered through addDisposable end with the view.
 */
package com.eldero.login.phone.verify

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class DisposableFragment : Fragment() {

    private var disposables: CompositeDisposable? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (disposables == null) {
            disposables = CompositeDisposable()
        }
    }

    override fun onDestroyView() {
        this.disposables?.dispose()
        this.disposables = null
        super.onDestroyView()
    }

    /**
     * Null is ignored; without a live container, before the view exists or after it is destroyed,
     * the subscription is disposed immediately.
     */
    fun addDisposable(disposable: Disposable?) {
        if (disposable != null) {
            if (this.disposables == null || this.disposables!!.isDisposed) {
                disposable.dispose()
            } else {
                this.disposables?.add(disposable)
            }
        }
    }
}
