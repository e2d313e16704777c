/*
 * Wraps an activity's content in a SwipeLayout for swipe-to-go-back. The window becomes
 * transparent while the content keeps the theme's window background. The layout's listener
 * finishes the activity when a swipe completes and toggles window translucency as swiping opens
 * and closes. Translucency is set in two steps: setTranslucent starts the conversion, and
 * TranslucentCallback later sets isTranslucent and enables touch swiping.
 */
package com.velbeno.gifshow.base.swipe

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout

class SwipeHelper(val activity: Activity) {
    val swipeLayout = SwipeLayout(activity)

    var swipeEnabled = true
    var isTranslucent = false
    private var translucentCallback: Any? = null

    init {
        if (swipeLayout.parent == null) {
            // set activity transparent for swipe layout
            activity.window.setBackgroundDrawableResource(android.R.color.transparent)
            swipeLayout.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

            // Reads the theme's windowBackground resource id, or 0 if unset, and recycles the
            // TypedArray after use.
            val winBackground = activity.theme.obtainStyledAttributes(intArrayOf(android.R.attr.windowBackground)).let {
                it.getResourceId(0, 0).also { _ ->
                    it.recycle()
                }
            }

            val decorView = activity.window.decorView as ViewGroup
            val contentView = decorView.getChildAt(0)
            contentView.setBackgroundResource(winBackground)

            // Removed before being added because a view can have only one parent.
            decorView.removeView(contentView)
            swipeLayout.addView(contentView)
            swipeLayout.contentView = contentView

            decorView.addView(swipeLayout)
        }
        swipeLayout.setListener(object : SwipeLayout.Listener {
            override fun onSwipeFinished() {
                activity.finish()
                // Skips the exit animation when the window is translucent.
                if (isTranslucent) {
                    activity.overridePendingTransition(0, 0)
                }
            }

            override fun onSwipeOpened() {
                setTranslucent(this@SwipeHelper, true)
            }

            override fun onSwipeClosed() {
                if (swipeEnabled) {
                    setTranslucent(this@SwipeHelper, false)
                }
            }
        })
    }

    companion object {
        fun setTranslucent(helper: SwipeHelper, translucent: Boolean) {
            if (translucent) {
                if (!helper.isTranslucent) {
                    TranslucentHelper.convertToTranslucent(helper.activity, TranslucentCallback(helper).also { helper.translucentCallback = it })
                }
            } else if (helper.isTranslucent) {
                TranslucentHelper.convertFromTranslucent(helper.activity)
                helper.swipeLayout.setSwipeWithTouch(false)
                helper.isTranslucent = false
            }
        }
    }
}
