/*
 * Attached to the one-shot lottie's drawable in onBind: when it ends, swaps it for the looping
 * lottie, which repeats until resetGuide cancels it.
 */
package com.velbeno.gifshow.tube2.slideplay.common.presenter.episode

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

internal class LottieToLoopListener constructor(private val presenter: ForwardButtonPresenter) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        presenter.forwardLottie.setVisibility(View.GONE)
        presenter.forwardLottieLoop.setVisibility(View.VISIBLE)
        presenter.forwardLottieLoop.playAnimation()
    }
}
