/*
 * Ties a PreloadQueue to the fragment's lifecycle and to list scrolling. The queue is created in
 * onCreate. It is turned on when the page is selected or the list comes to rest, and turned off
 * while the list is dragged or settling, so items enqueued during a scroll wait in pendingItems
 * until it stops. A first-page load and onDestroy reset its state.
 */
package com.velbeno.gifshow.recycler.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.disposables.CompositeDisposable

abstract class BasePreloadFragment<E : PreloadQueue<*>, M> : ResumeAwareFragment<M>() {
    private var cache: HashMap<Int, View>? = null

    /**
     * Preloader created for this fragment
     */
    var preloader: E? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created once per fragment instance and activated at once only if the page is already
        // visible; otherwise it stays off until onPageSelected2 or the first idle scroll state.
        preloader = createPreloader().also {
            if (isPageVisible) {
                it.activate()
            }
        }
    }

    override fun setupRecyclerView() {
        super.setupRecyclerView()
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        preloader?.also {
                            if (!it.enabled) {
                                it.enabled = true
                            }
                            // The cast lets emit accept the list despite E's star projection.
                            // Because enabled is set directly instead of through activate(), this
                            // flush runs on every idle state, even when nothing is pending.
                            @Suppress("UNCHECKED_CAST")
                            (it as PreloadQueue<Any?>).emit(it.pendingItems)
                            it.pendingItems.clear()
                        }
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING,
                    RecyclerView.SCROLL_STATE_SETTLING -> {
                        preloader?.deactivate()
                    }
                }
            }
        })
    }

    override fun onPageSelected2() {
        super.onPageSelected2()
        preloader?.activate()
    }

    override fun onDestroy() {
        super.onDestroy()
        preloader?.also {
            it.seenKeys.clear()
            it.pendingItems.clear()
            it.disposables.dispose()
            // A fresh container is installed because a disposed CompositeDisposable would
            // immediately dispose anything later passed to trackDisposable.
            it.disposables = CompositeDisposable()
        }
    }

    override fun onFlags(firstPage: Boolean, isCache: Boolean) {
        // On a first page, seen keys are forgotten so reloaded items pass the duplicate check and
        // preload again.
        if (firstPage) {
            preloader?.also {
                it.seenKeys.clear()
                it.pendingItems.clear()
            }
        }
        super.onFlags(firstPage, isCache)
    }

    abstract fun createPreloader(): E

    final override fun getInjectables(): MutableList<Any> = super.getInjectables().apply { add(this@BasePreloadFragment) }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun clearViewCache() {
        cache?.clear()
    }

}
