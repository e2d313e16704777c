package com.eldero.tubespringinterface.pendant

import android.view.View
import android.widget.Scroller

/**
 * Slides a view by an offset over a duration: each animation frame hands the step from the last
 * scroller position to the new one to the view's OnMoveListener.
 */
internal class ScrollRunner<T>(private val target: T) : Runnable where T : View, T : OnMoveListener {
    private val scroller = Scroller(target.context)
    private var lastX = 0
    private var lastY = 0

    fun startScroll(dx: Int, dy: Int, duration: Int) {
        target.removeCallbacks(this)
        scroller.abortAnimation()
        lastX = 0
        lastY = 0
        scroller.startScroll(0, 0, dx, dy, duration)
        target.postOnAnimation(this)
    }

    override fun run() {
        if (!scroller.computeScrollOffset()) return
        val x = scroller.currX
        val y = scroller.currY
        target.onMoved(lastX, lastY, x, y)
        lastX = x
        lastY = y
        if (!scroller.isFinished) target.postOnAnimation(this)
    }
}
