/*
 * Once the window turns translucent, marks the helper translucent and enables touch swiping.
 */
package com.velbeno.gifshow.base.swipe

internal class TranslucentCallback(val helper: SwipeHelper) : TranslucentHelper.TranslucentListener {
    override fun onTranslucent() {
        helper.isTranslucent = true
        helper.swipeLayout.setSwipeWithTouch(true)
    }

}
