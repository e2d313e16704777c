/*
 * Fragment base that collects Rx subscriptions in one composite and disposes them all together
 * when the fragment is destroyed.
 */
package com.velbeno.gifshow.widget

import com.velbeno.gifshow.progress.BaseDialogFragment
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * fragment销毁时释放已添加的订阅
 */
open class DisposableFragment : BaseDialogFragment() {

    private val disposables = CompositeDisposable()
    fun addDisposable(disposable: Disposable?) {
        // Null disposables are skipped.
        disposable?.run {
            disposables.add(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Once disposed, the composite disposes any disposable added to it later right away.
        disposables.dispose()
    }
}
