package com.velbeno.gifshow.tube2.widget

import android.content.Context
import android.util.AttributeSet

/**
 * FlowLayout whose children come from a TagAdapter: setting the adapter replaces every child with
 * the adapter's views, in item order.
 */
class TagFlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FlowLayout(context, attrs) {

    var adapter: TagAdapter<*>? = null
        set(value) {
            field?.onDataChanged = {}
            field = value
            value?.onDataChanged = { showTags(value) }
            showTags(value)
        }

    private fun showTags(value: TagAdapter<*>?) {
        removeAllViews()
        value?.let {
            for (position in 0 until it.count) {
                addView(it.getView(this, position, it.getItem(position)))
            }
        }
    }
}
