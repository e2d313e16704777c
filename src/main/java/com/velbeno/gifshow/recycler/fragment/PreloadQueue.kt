/*
 * Buffers items for preloading and emits each distinct key at most once. enqueue drops null items
 * and items whose key is null or empty. It then emits the item right away when enabled, or holds
 * it in pendingItems; activate flushes the held items, and deactivate only stops further immediate
 * emits.
 */
package com.velbeno.gifshow.recycler.fragment

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class PreloadQueue<T> {
    internal var enabled = false
    internal val seenKeys = HashSet<String>()
    internal val pendingItems = ArrayList<Pair<Int, T>>()
    internal var disposables = CompositeDisposable()
    abstract fun keyOf(item: T): String
    abstract fun emit(items: List<Pair<Int, T>>)
    open fun onItemDispatched(item: T, position: Int) = Unit

    fun enqueue(item: T?, position: Int) {
        item ?: return
        val key = keyOf(item)
        if (key.isNullOrEmpty()) {
            return
        }
        if (seenKeys.add(key)) {
            if (enabled) {
                emit(listOf(Pair(position, item)))
            } else {
                pendingItems.add(Pair(position, item))
            }
        }
    }

    fun dispatch(item: T?, position: Int) {
        item ?: return
        if (enabled) {
            onItemDispatched(item, position)
        }
    }

    fun activate() {
        if (enabled) {
            return
        }
        enabled = true
        // emit receives the live pendingItems list, which is cleared right after, so an
        // implementation that keeps it must copy it.
        emit(pendingItems)
        pendingItems.clear()
    }

    fun deactivate() {
        if (enabled) {
            enabled = false
        }
    }

    private fun addDisposable(d: Disposable?) {
        if (d != null) {
            disposables.add(d)
        }
    }

    fun trackDisposable(d: Disposable?) {
        if (d != null) {
            addDisposable(d)
        }
    }
}
