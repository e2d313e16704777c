/*
 * Lottie refresh indicator whose animation is split into thirds. Pulling scrubs through the first
 * third, and pulling beyond the threshold wraps within the second third. Refreshing loops the last
 * third with a one-second animator that is created lazily on first use.
 */
package com.velbeno.gifshow.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import com.kuaishou.gifshow.res.R
import com.velbeno.widget.refresh.RefreshIndicator

class DefaultRefreshView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LottieAnimationView(context, attrs, defStyleAttr), RefreshIndicator {

    private val progressScale = 1f / 3f
    private val duration = 1000L

    private val loadingAnimatorLazy: Lazy<ValueAnimator> = lazy {
        ValueAnimator.ofFloat(0f, 1f).apply {
            repeatCount = ValueAnimator.INFINITE
            duration = this@DefaultRefreshView.duration
        }
    }

    private val updateListener = ValueAnimator.AnimatorUpdateListener { valueAnimator ->
        progress = computeProgress(valueAnimator.animatedValue as Float)
    }

    private val loadingAnimator: ValueAnimator
        get() = loadingAnimatorLazy.value

    init {
        setAnimation(R.raw.loading)
    }

    /**
     * percent 0.6 gives progress 0.2; percent 1.5 gives 1/3 + 0.5/3 = 0.5, and each whole step
     * above 1 wraps back to the start of the second third.
     */
    override fun pullProgress(offset: Float, percent: Float) {
        progress = if (percent > 1f) progressScale + percent % 1f * progressScale
        else percent * progressScale
    }

    override fun refreshing() {
        loadingAnimator.addUpdateListener(updateListener)
        loadingAnimator.start()
    }

    override fun refreshComplete() {
        // cancel stops the loop and leaves progress where it was.
        loadingAnimator.cancel()
    }

    override fun finishAnimationDuration(): Int = 0

    override fun reset() {
        cancelAnimation()
    }


    /**
     * Maps the animator's 0 to 1 value onto the last third, e.g. 0.5 gives 2/3 + 1/6, about 0.83.
     */
    private fun computeProgress(percent: Float): Float = progressScale * 2 + percent * progressScale
}
