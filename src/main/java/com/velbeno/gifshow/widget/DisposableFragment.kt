package com.velbeno.gifshow.widget

import com.velbeno.gifshow.progress.BaseDialogFragment
import io.reactivex.disposables.a_2
import io.reactivex.disposables.b_2

/**
 * fragment销毁时释放已添加的订阅
 */
open class DisposableFragment : BaseDialogFragment() {

    private val disposables = a_2()
    /**
     * A null argument is ignored.
     */
    fun addDisposable(disposable: b_2?) {
        disposable?.run {
            disposables.a(this)
        }
    }

    override fun onDestroy() {
        // Everything added is disposed once the fragment is destroyed.
        super.onDestroy()
        disposables.dispose()
    }
}
