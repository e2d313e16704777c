package com.velbeno.gifshow.tube2.widget

import android.view.View

/**
 * Supplies the tag views of a TagFlowLayout: one view per item, built by getView from the item's
 * position and the item itself.
 */
abstract class TagAdapter<T>(private val items: MutableList<T>) {

    /** Set by the TagFlowLayout showing this adapter, to rebuild its tag views. */
    internal var onDataChanged: (() -> Unit)? = null

    val count: Int
        get() = items.size

    fun getItem(position: Int): T = items[position]

    fun removeItem(position: Int) {
        items.removeAt(position)
    }

    fun notifyDataChanged() {
        onDataChanged?.invoke()
    }

    abstract fun getView(parent: FlowLayout?, position: Int, o: Any?): View
}
