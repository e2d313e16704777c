/*
 * Holds an activity's content and lets it be dragged off to the right from the left edge. Touching
 * the edge reports onSwipeOpened; dragging only starts once setSwipeWithTouch(true) is called (the
 * window is translucent by then). A drag past a third of the width, or a fling to the right,
 * slides the content out and reports onSwipeFinished; otherwise it slides back and reports
 * onSwipeClosed.
 */
package com.velbeno.gifshow.base.swipe

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.customview.widget.ViewDragHelper

class SwipeLayout(context: Context) : FrameLayout(context) {
    interface Listener {
        fun onSwipeFinished()
        fun onSwipeOpened()
        fun onSwipeClosed()
    }

    var contentView: View? = null
    private var listener: Listener? = null
    private var swipeWithTouch = false
    private var finished = false

    private val dragHelper: ViewDragHelper = ViewDragHelper.create(this, 1f, object : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int) =
            swipeWithTouch && child === contentView && dragHelper.isEdgeTouched(ViewDragHelper.EDGE_LEFT, pointerId)

        override fun onEdgeTouched(edgeFlags: Int, pointerId: Int) {
            if (!swipeWithTouch) {
                listener?.onSwipeOpened()
            }
        }

        override fun getViewHorizontalDragRange(child: View) = width

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int) = left.coerceIn(0, width)

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int) = 0

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            val out = xvel > 0 || (xvel == 0f && releasedChild.left > width / 3)
            dragHelper.settleCapturedViewAt(if (out) width else 0, 0)
            invalidate()
        }

        override fun onViewDragStateChanged(state: Int) {
            if (state != ViewDragHelper.STATE_IDLE) {
                return
            }
            val left = contentView?.left ?: 0
            if (left >= width && width > 0) {
                if (!finished) {
                    finished = true
                    listener?.onSwipeFinished()
                }
            } else if (left == 0) {
                listener?.onSwipeClosed()
            }
        }
    }).apply { setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT) }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setSwipeWithTouch(enabled: Boolean) {
        swipeWithTouch = enabled
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        dragHelper.shouldInterceptTouchEvent(ev)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        dragHelper.processTouchEvent(event)
        return true
    }

    override fun computeScroll() {
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation()
        }
    }
}
