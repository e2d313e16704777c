/*
 * FrameLayout that declares itself a nested-scrolling child and always reports nested scrolling as
 * enabled, whatever setNestedScrollingEnabled was given.
 */
package com.velbeno.gifshow.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.NestedScrollingChild

class RecyclerViewBackgroundContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr), NestedScrollingChild {
    override fun isNestedScrollingEnabled(): Boolean = true
}
