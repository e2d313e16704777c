/*
 * Draggable floating pendant: it inflates its layout into itself, follows the finger once movement
 * exceeds the touch slop, and on release either reports a tap through mCallback or slides to the
 * nearest horizontal screen edge. Dragging changes x and y directly through translateBy. The slide
 * is handed to a ScrollRunner built with this view, and onMoved, its OnMoveListener entry point,
 * moves the view through the same translateBy. Gesture state in the raw-coordinate fields is reset
 * on every ACTION_DOWN.
 */
package com.eldero.tubespringinterface.pendant

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.constraintlayout.widget.ConstraintLayout
import com.eldero.tubespringinterface.R
import com.velbeno.utility.ViewUtils
import kotlin.math.abs

class SpringPendant @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), OnMoveListener {

    /**
     * Built lazily, so taps alone never create the runner.
     */
    private val mRunnerLazy = lazy { ScrollRunner(this) }
    private val mRunner get() = mRunnerLazy.value

    private var downRawX = 0
    private var downRawY = 0
    private var lastRawX = 0
    private var lastRawY = 0
    private var isDragging = false

    private val bottomMargin = resources.getDimensionPixelSize(R.dimen.spring_pendant_margin_bottom)
    private var touchSlop = 0

    var mCallback: TapCallback? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.spring_2020_task_pendant_task_pendant, this, true)

        ViewConfiguration.get(context).apply {
            touchSlop = scaledTouchSlop
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) {
            return false
        }
        // Keeps parent views from intercepting the rest of the gesture.
        requestDisallowInterceptTouchEvent(true)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                isDragging = false
                downRawX = event.rawX.toInt()
                downRawY = event.rawY.toInt()
                lastRawX = downRawX
                lastRawY = downRawY
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                if (isDragging) {
                    var startX = 0
                    // +1左边 -1右边
                    val direction: Int
                    val screenW = ViewUtils.getScreenWidth(context)
                    val halfScreenWidth = screenW / 2
                    val pendantW = width
                    val halfPendantWidth = pendantW / 2
                    // Chooses the left edge when the pendant's centre is left of the screen
                    // centre, e.g. with screen 1080 and pendant 200, x=300 snaps to 0 and x=600
                    // snaps to 880.
                    direction = if (x < halfScreenWidth - halfPendantWidth) 1 else -1
                    startX = if (direction > 0) {
                        0
                    } else {
                        screenW - pendantW
                    }
                    // An offset, not a position: positive moves the pendant down to bottomMargin,
                    // negative moves it up to sit above screen height minus status bar, and zero
                    // means it is already in range.
                    var startY = 0
                    val screenH = ViewUtils.getScreenHeight(context)
                    val pendantH = height
                    val activity = context as? Activity
                    var statusH = 0
                    activity?.apply {
                        statusH = ViewUtils.getStatusBarHeight(this)
                    }
                    if (y < bottomMargin) {
                        startY = (bottomMargin - y).toInt()
                    } else if (y > screenH - statusH - pendantH) {
                        startY = ((screenH - statusH - pendantH) - y).toInt()
                    }
                    val dx = (startX - x).toInt()
                    val speed = 800
                    // Time scales with horizontal travel: dx=-300 gives 300/800*250 = 93 after
                    // truncation.
                    val duration = (abs(dx).toFloat() / speed * 250).toInt()
                    mRunner.startScroll(dx, startY, duration)
                } else if (event.action == MotionEvent.ACTION_UP) {
                    // Posted so onTap runs after this event is handled; ACTION_CANCEL without a
                    // drag does not tap.
                    post(CallbackRunner(this))
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // Total travel since ACTION_DOWN decides the slop test, but the view moves only by
                // travel since the last event, so motion inside the slop is not applied.
                val dx = event.rawX.toInt() - downRawX
                val dy = event.rawY.toInt() - downRawY
                val ddx = event.rawX.toInt() - lastRawX
                val ddy = event.rawY.toInt() - lastRawY
                if (abs(dx) > touchSlop || abs(dy) > touchSlop) {
                    isDragging = true
                    translateBy(ddx, ddy)
                }
                lastRawX = event.rawX.toInt()
                lastRawY = event.rawY.toInt()
            }
        }
        return true
    }

    override fun onMoved(oldX: Int, oldY: Int, newX: Int, newY: Int) {
        translateBy(newX - oldX, newY - oldY)
    }

    private fun translateBy(dx: Int, dy: Int) {
        x += dx
        y += dy
    }

    interface TapCallback {
        fun onTap()
    }
}
