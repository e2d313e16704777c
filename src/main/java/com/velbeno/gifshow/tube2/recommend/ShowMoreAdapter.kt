/*
 * Base RecyclerView adapter that holds an item list and decides once whether that list is longer
 * than a threshold.
 */
package com.velbeno.gifshow.tube2.recommend

import androidx.recyclerview.widget.RecyclerView

abstract class ShowMoreAdapter<T, VH : RecyclerView.ViewHolder>() : RecyclerView.Adapter<VH>() {
    var items: List<T>? = null
    private var showMoreThreshold: Int = 0

    private val showMoreItem: Boolean by lazy {
        (items?.size ?: 0) > showMoreThreshold
    }
}
