/*
 * Two view helpers. One moves a view below the status bar by routing window insets to a shared
 * listener that rewrites its top margin. The other widens a child's tap target by intercepting the
 * parent's touches. The inset path requests insets at once when the view is attached and otherwise
 * waits for the first attach.
 */
package com.velbeno.gifshow.tube2.utils

import android.graphics.Rect
import android.os.Build
import android.view.MotionEvent
import android.view.View
import androidx.annotation.RequiresApi

object ViewInsetsUtils {
    /**
     * Applies the status bar inset to the view as its top margin.
     */
    @RequiresApi(Build.VERSION_CODES.KITKAT_WATCH)
    @JvmStatic
    fun fitSystemWindows(view: View) {
        setInsetsListener(view, createInsetsListener())
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT_WATCH)
    private fun setInsetsListener(view: View, listener: View.OnApplyWindowInsetsListener) {
        view.setOnApplyWindowInsetsListener(listener)
        view.fitsSystemWindows = true
        if (view.isAttachedToWindow) {
            view.requestApplyInsets()
        } else {
            // Removes itself on the first attach, so the request is made once and later attach
            // cycles trigger nothing.
            view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewDetachedFromWindow(v: View) {
                }

                override fun onViewAttachedToWindow(v: View) {
                    v.removeOnAttachStateChangeListener(this)
                    v.requestApplyInsets()
                }
            })
        }
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT_WATCH)
    private fun createInsetsListener(): View.OnApplyWindowInsetsListener {
        return TopInsetsListener.INSTANCE
    }

    /**
     * Expand click area of the given delegate view.
     */
    @JvmStatic
    fun setExpandedClickArea(
        parentView: View,
        delegateView: View,
        leftExtra: Int,
        topExtra: Int,
        rightExtra: Int,
        bottomExtra: Int
    ) {
        // Replaces any touch listener already set on the parent. Only ACTION_DOWN and ACTION_UP
        // are handled, and returning false for other actions leaves normal handling in place.
        parentView.setOnTouchListener { _, event ->
            if (event.action != MotionEvent.ACTION_UP && event.action != MotionEvent.ACTION_DOWN) {
                return@setOnTouchListener false
            }
            val x = event.rawX.toInt()
            val y = event.rawY.toInt()
            val loc = IntArray(2)
            delegateView.getLocationOnScreen(loc)
            // Both sides use screen coordinates. A delegate at (100, 200) sized 40x40 with 10
            // extra on each side gives the rect (90, 190, 150, 250), so an up at (95, 245) counts
            // as a hit.
            val rect = Rect(
                loc[0] - leftExtra,
                loc[1] - topExtra,
                loc[0] + delegateView.width + rightExtra,
                loc[1] + delegateView.height + bottomExtra
            )
            if (rect.contains(x, y)) {
                // 子 View 不仅是 visible，还要是 clickable 的才能触发点击
                if (delegateView.visibility == View.VISIBLE && delegateView.isClickable) {
                    return@setOnTouchListener event.action == MotionEvent.ACTION_DOWN || delegateView.performClick()
                }
            }
            false
        }
    }
}
