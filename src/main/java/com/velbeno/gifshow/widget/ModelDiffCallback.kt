/*
 * Treats two items as the same only when they are the same reference, and as unchanged when equals
 * holds.
 */
package com.velbeno.gifshow.widget

import com.velbeno.gifshow.recycler.diff.DiffCallback

class ModelDiffCallback<MODEL> : DiffCallback<MODEL>() {
    override fun areItemsTheSame(oldItem: MODEL, newItem: MODEL) =
        oldItem === newItem

    override fun areContentsTheSame(oldItem: MODEL, newItem: MODEL) =
        oldItem == newItem
}
