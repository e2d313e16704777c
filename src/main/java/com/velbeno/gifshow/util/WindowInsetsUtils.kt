/*
 * Helps lay views out around system windows and widen a view's tap area. applyInsetsPadding
 * installs MarginInsetsListener, which sets the top margin. It also sets fitsSystemWindows and
 * requests an insets pass. expandTouchArea lets touches within an enlarged rectangle around a
 * delegate view, landing on its parent, count as clicks on the delegate.
 */
package com.velbeno.gifshow.util

import android.graphics.Rect
import android.os.Build
import android.view.MotionEvent
import android.view.View
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.KITKAT_WATCH)
fun View.applyInsetsPadding() {
    setInsetsListener(insetsListener)
}

@RequiresApi(Build.VERSION_CODES.KITKAT_WATCH)
private fun View.setInsetsListener(
    onApplyWindowInsetsListener: View.OnApplyWindowInsetsListener
) {
    setOnApplyWindowInsetsListener(onApplyWindowInsetsListener)
    fitsSystemWindows = true
    // An unattached view defers the request to a listener that removes itself on the first attach,
    // so later re-attachments do not request again.
    if (isAttachedToWindow) {
        requestApplyInsets()
    } else {
        addOnAttachStateChangeListener(object :
            View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.removeOnAttachStateChangeListener(this)
                v.requestApplyInsets()
            }

            override fun onViewDetachedFromWindow(v: View) {}
        })
    }
}

@get:RequiresApi(Build.VERSION_CODES.KITKAT_WATCH)
private val insetsListener: View.OnApplyWindowInsetsListener
    get() = MarginInsetsListener

fun expandTouchArea(
    parentView: View, delegateView: View,
    left: Int, top: Int, right: Int, bottom: Int
) {
    parentView.setOnTouchListener(object : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent): Boolean {
            // Only ACTION_DOWN and ACTION_UP are checked, and false is returned for every other
            // action. Raw screen coordinates are compared with delegateView's screen location.
            if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_DOWN) {
                val x = event.rawX.toInt()
                val y = event.rawY.toInt()
                var viewX: Int
                var viewY: Int

                // 用于保存 delegateView 在屏幕中的位置
                val point = IntArray(2)
                delegateView.getLocationOnScreen(point)

                // 拿到 delegateView 的坐标
                viewX = point[0]
                viewY = point[1]
                // Grows the delegate's screen bounds by the four pixel amounts. Example: a 100x40
                // view at (200, 500) with 20 on every side accepts x from 180 up to 320 and y from
                // 480 up to 560, exclusive at the right and bottom.
                val rect = Rect(
                    viewX - left, viewY - top,
                    viewX + delegateView.width + right,
                    viewY + delegateView.height + bottom
                )
                // A visible, clickable delegate consumes ACTION_DOWN, so the parent keeps
                // receiving the gesture. On ACTION_UP the result is performClick's return value.
                // Otherwise false is returned.
                if (rect.contains(x, y)) {
                    // 如果在点击区域
                    return if (delegateView.visibility == View.VISIBLE &&
                        delegateView.isClickable
                    ) (event.action == MotionEvent.ACTION_DOWN || delegateView.performClick()) else false
                }
            }
            return false
        }
    })
}
