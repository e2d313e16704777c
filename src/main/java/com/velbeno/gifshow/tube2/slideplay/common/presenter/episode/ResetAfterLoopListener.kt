/*
 * Finishes the looping lottie's scale-out by hiding the loop and showing the icon again, then
 * grows the icon from 20% size and zero alpha to full over 200 ms, decelerating, the reverse of
 * the shrink.
 */
package com.velbeno.gifshow.tube2.slideplay.common.presenter.episode

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

internal class ResetAfterLoopListener constructor(private val presenter: ForwardButtonPresenter) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        presenter.forwardLottieLoop.setVisibility(View.GONE)
        // Restoring the hidden loop view's scale and alpha means that a later play starts at full
        // size instead of at 0.2 scale and zero alpha.
        ForwardButtonPresenter.resetViewState(presenter.forwardLottieLoop)
        presenter.forwardIcon.setVisibility(View.VISIBLE)

        val view = presenter.forwardIcon
        val showIconListener = ShowIconListener(presenter)
        AnimatorSet().apply {
            playTogether(
                    ObjectAnimator.ofFloat(view, View.SCALE_X, 0.2f, 1.0f),
                    ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.2f, 1.0f),
                    ObjectAnimator.ofFloat(view, View.ALPHA, 0.0f, 1.0f))
            setInterpolator(DecelerateInterpolator())
            setDuration(200)
            addListener(showIconListener)
            start()
        }
    }
}
