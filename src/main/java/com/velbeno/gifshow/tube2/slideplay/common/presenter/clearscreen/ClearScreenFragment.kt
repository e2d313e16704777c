/*
 * A dialog fragment that shows a gesture hint and then closes itself. Once the view exists, an
 * animator shifts the image layout sideways and dismisses the dialog when the animation ends. A
 * tap anywhere dismisses it earlier.
 */
package com.velbeno.gifshow.tube2.slideplay.common.presenter.clearscreen

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import com.velbeno.gifshow.progress.BaseDialogFragment
import com.velbeno.gifshow.tube2.TubeResources

/**
 *  清除界面Fragment
 */
class ClearScreenFragment : BaseDialogFragment() {

    private var rootView: View? = null
    var imageLayout: View? = null
        private set
    var animator: ValueAnimator? = null
        private set

    override fun dismissAllowingStateLoss() {
        // With no fragment manager the dialog is not attached, so there is nothing to dismiss.
        if (fragmentManager == null) {
            return
        }
        super.dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(TubeResources.LayoutResources.tube_clear_sceen_gesture, container, false)
        imageLayout = rootView?.findViewById<View>(TubeResources.IdResources.image_layout)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView?.setOnClickListener { _ ->
            animator?.removeAllListeners()
            animator?.cancel()
            dismissAllowingStateLoss()
        }
        animator = ValueAnimator.ofInt(-2, 3)
        animator?.duration = 1000
        animator?.addUpdateListener {
            // Offsets the image sideways through its translation, from -2 to 3 pixels.
            val animatedValue = it.animatedValue as Int
            imageLayout?.translationX = animatedValue.toFloat()
        }
        animator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                dismissAllowingStateLoss()
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
            }

        })
        animator?.interpolator = LinearInterpolator()
        // A repeatCount of 10 means 11 runs in total, which at 1000 ms each is about 11 seconds
        // before onAnimationEnd dismisses the dialog.
        animator?.repeatCount = 10
        animator?.start()
    }

    override fun onDestroyView() {
        animator?.removeAllListeners()
        animator?.cancel()
        super.onDestroyView()
    }
}
