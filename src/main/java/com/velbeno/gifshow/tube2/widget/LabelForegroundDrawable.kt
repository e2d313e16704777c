package com.velbeno.gifshow.tube2.widget

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Rect
import android.graphics.drawable.Drawable

/**
 * Foreground of a cover image that draws a label at its own size in the top-left corner of the
 * image, however large the image is.
 */
class LabelForegroundDrawable(private val label: Drawable) : Drawable() {

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        label.setBounds(bounds.left, bounds.top,
            bounds.left + label.intrinsicWidth, bounds.top + label.intrinsicHeight)
    }

    override fun draw(canvas: Canvas) {
        label.draw(canvas)
    }

    override fun setAlpha(alpha: Int) {
        label.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        label.colorFilter = colorFilter
    }

    @Suppress("DEPRECATION")
    override fun getOpacity(): Int = label.opacity
}
