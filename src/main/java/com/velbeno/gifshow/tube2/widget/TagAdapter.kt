package com.velbeno.gifshow.tube2.widget

import android.view.View

/**
 * Supplies the tag views of a TagFlowLayout: one view per item, built by getView from the item's
 * position and the item itself.
 */
abstract class TagAdapter<T>(private val items: List<T>) {

    val count: Int
        get() = items.size

    fun getItem(position: Int): T = items[position]

    abstract fun getView(parent: FlowLayout?, position: Int, o: Any?): View
}
