/*
 * Bottom dialog that shows a clear-screen gesture hint and jiggles its image sideways until the
 * animation ends or the user taps, and either one dismisses it. onCreateView inflates the layout
 * and keeps the image layout, and onViewCreated then builds and starts the animator. A cancelled
 * Android animator also calls onAnimationEnd, so the tap handler and onDestroyView strip the
 * listeners before cancelling to keep that end callback from dismissing a second time.
 */
package com.velbeno.gifshow.details.slideplay.common.presenter.guide

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import com.velbeno.gifshow.progress.BaseBottomDialog

class ClearScreenGestureDialog : BaseBottomDialog() {

    private var gestureView: View? = null
    var imageLayout: View? = null
        private set
    var animator: ValueAnimator? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        gestureView = inflater.inflate(com.velbeno.gifshow.details.DetailResources.Layout2.tube_clear_sceen_gesture, group, false)
        imageLayout = gestureView?.findViewById(com.velbeno.gifshow.details.DetailResources.IdRes.image_layout)

        return gestureView
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        gestureView?.setOnClickListener {
            animator?.removeAllListeners()
            animator?.cancel()
            dismissAllowingStateLoss()
        }

        // Shakes the image sideways a few times, then closes the dialog
        animator = ValueAnimator.ofInt(-2, 3)
        animator?.duration = 1000
        animator?.addUpdateListener { animation ->
            val value = animation.animatedValue as Int
            imageLayout?.let {
                // Offsets the image sideways through its translation, from -2 to 3 pixels.
                it.translationX = value.toFloat()
            }
        }
        animator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                dismissAllowingStateLoss()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        animator?.interpolator = LinearInterpolator()
        // Ten repeats after the first pass give eleven one-second passes, each restarting at -2.
        // Unless tapped, the dialog closes itself after about eleven seconds.
        animator?.repeatCount = 10

        animator?.start()
    }

    override fun onDestroyView() {
        animator?.removeAllListeners()
        animator?.cancel()
        super.onDestroyView()
    }

    override fun dismissAllowingStateLoss() {
        // With no fragment manager the dialog is not attached, so the call is dropped instead of
        // dismissing; this covers any call that arrives after the dialog has gone.
        if (fragmentManager == null) {
            return
        }
        super.dismissAllowingStateLoss()
    }
}
