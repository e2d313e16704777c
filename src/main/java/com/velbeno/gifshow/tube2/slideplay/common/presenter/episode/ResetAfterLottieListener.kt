/*
 * Finishes the one-shot lottie's scale-out by hiding the lottie and showing the icon again, then
 * grows the icon back from 20% size and zero alpha to full over 200 ms with a decelerating curve,
 * the reverse of createScaleOutAnimator's accelerating shrink.
 */
package com.velbeno.gifshow.tube2.slideplay.common.presenter.episode

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

internal class ResetAfterLottieListener constructor(private val presenter: ForwardButtonPresenter) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        presenter.forwardLottie.setVisibility(View.GONE)
        // The lottie's scale and alpha are restored while it is hidden, so a later guide shows it
        // at full size instead of at the shrunken 0.2 state.
        ForwardButtonPresenter.resetViewState(presenter.forwardLottie)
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
