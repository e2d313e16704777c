/*
 * A RecyclerView that always reports it can scroll horizontally in either direction, whatever its
 * content or layout manager.
 */
package com.velbeno.gifshow.tube2.feed.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class TubeRankRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    override fun canScrollHorizontally(direction: Int): Boolean {
        return true
    }
}
