/*
 * Turns a collapsing app bar's raw vertical offsets into three states and calls
 * onAppBarStateChanged only when the state differs from the last one recorded.
 */
package com.velbeno.gifshow.tube2.widget

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

abstract class AppBarStateChangeListener : AppBarLayout.OnOffsetChangedListener {
    /**
     * Starts as IDLE, so a first offset in the middle of the range fires no callback.
     */
    private var currentState = IDLE;
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        if (verticalOffset == 0) {
            if (currentState != EXPANDED) {
                onAppBarStateChanged(appBarLayout, EXPANDED)
            }
            currentState = EXPANDED;//完全展开
        } else if (abs(verticalOffset) >= appBarLayout.totalScrollRange) {
            if (currentState != COLLAPSED) {
                onAppBarStateChanged(appBarLayout, COLLAPSED)
            }
            currentState = COLLAPSED;//完全折叠
        } else {
            if (currentState != IDLE) {
                onAppBarStateChanged(appBarLayout, IDLE)
            }
            currentState = IDLE;//中间状态
        }
    }

    abstract fun onAppBarStateChanged(appBarLayout: AppBarLayout, appBarState: Int)

    companion object {
        const val EXPANDED = 1
        const val COLLAPSED = 2
        const val IDLE = 3
    }
}
