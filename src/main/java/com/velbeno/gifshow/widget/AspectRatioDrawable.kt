/*
 * Wraps a drawable and, when it reports an intrinsic size, keeps the given width but moves the
 * bottom so the height follows the drawable's aspect ratio.
 */
package com.velbeno.gifshow.widget

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import androidx.appcompat.graphics.drawable.DrawableWrapper

@SuppressLint("RestrictedApi")
class AspectRatioDrawable(
    private val drawable: Drawable,
) : DrawableWrapper(drawable) {

    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        val width = right - left
        var height = bottom - top

        if (intrinsicHeight != -1 && intrinsicWidth != -1) {
            // With width 300 and an intrinsic size of 100x50, height becomes 300 * 50 / 100 = 150.
            height = ((width * intrinsicHeight).toFloat() / intrinsicWidth).toInt()
        }

        super.setBounds(left, top, right, top + height)
    }
}
