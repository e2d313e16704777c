/*
 * Collects a fragment's Rx subscriptions in one CompositeDisposable, created with the view and
 * disposed in onDestroy, so subclasses register through addDisposable and never dispose
 * subscriptions one by one.
 */
package com.eldero.login.phone.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import android.view.View
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * @Description: 统一管理Rx订阅的Fragment基类
 */
open class BaseRxFragment : Fragment() {

    private var compositeDisposable: CompositeDisposable? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (compositeDisposable == null) {
            compositeDisposable = CompositeDisposable()
        }
    }

    override fun onDestroy() {
        compositeDisposable?.dispose()
        compositeDisposable = null
        super.onDestroy()
    }

    fun addDisposable(disposable: Disposable?) {
        if (disposable != null) {
            // A null or disposed container means the view is not yet created or the fragment is
            // already destroyed, so the new subscription is disposed at once.
            if (compositeDisposable?.isDisposed ?: true) {
                disposable.dispose()
            } else {
                compositeDisposable?.add(disposable)
            }
        }
    }

}
