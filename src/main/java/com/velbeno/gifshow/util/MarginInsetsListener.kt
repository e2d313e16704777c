/*
 * A single stateless insets listener that sets the view's top margin to the system window top
 * inset and returns the insets unchanged.
 */
package com.velbeno.gifshow.util

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.annotation.RequiresApi

/**
 * 利用 margin 边距让出系统窗口顶部区域
 */
@RequiresApi(Build.VERSION_CODES.KITKAT_WATCH)
object MarginInsetsListener : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        // The cast throws ClassCastException unless the view's layout params are
        // MarginLayoutParams.
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = insets.systemWindowInsetTop
        return insets
    }

}
