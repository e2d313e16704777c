/*
 * Publishes whether the page is selected through visible2, which is set true in onPageSelected2
 * and false in onPageUnselected; the latter is final so subclasses cannot skip the reset.
 */
package com.velbeno.gifshow.recycler.fragment

import android.view.View
import com.smile.gifmaker.mvps.utils.observable.ObservableValue

abstract class ResumeAwareFragment<MODEL> : RecyclerFragment<MODEL>() {
    private var cache: HashMap<Int, View>? = null
    val visible2 = ObservableValue(false)
    override fun onPageSelected2() {
        super.onPageSelected2()
        visible2.set(true)
    }

    final override fun onPageUnselected() {
        super.onPageUnselected()
        visible2.set(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    /** Clears the cached view lookups. */
    open fun clearViewCache() {
        cache?.clear()
    }

}
