/*
 * When the icon's shrink-out ends, hides the icon and shows and plays the one-shot lottie; this
 * also fires when resetGuide cancels a running shrink.
 */
package com.velbeno.gifshow.tube2.slideplay.common.presenter.episode

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

internal class IconToLottieListener constructor(private val presenter: ForwardButtonPresenter) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        presenter.forwardIcon.setVisibility(View.GONE)
        presenter.forwardLottie.setVisibility(View.VISIBLE)
        presenter.forwardLottie.playAnimation()
    }
}
