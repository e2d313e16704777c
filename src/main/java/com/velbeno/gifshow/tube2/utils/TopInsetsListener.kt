/*
 * A single listener with no state is shared through INSTANCE. It requires margin layout params
 * from the parent and copies the system window top inset into the top margin. It returns the
 * insets unconsumed, so children still receive them.
 */
package com.velbeno.gifshow.tube2.utils

import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets

/**
 * Sets the top margin to the system window top inset.
 */
internal class TopInsetsListener : View.OnApplyWindowInsetsListener {
    companion object {
        @JvmField
        val INSTANCE: View.OnApplyWindowInsetsListener = TopInsetsListener()
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        (v.layoutParams as ViewGroup.MarginLayoutParams)
            .topMargin = insets.systemWindowInsetTop
        return insets
    }
}
