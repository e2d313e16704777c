package com.velbeno.gifshow.tube2.widget

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

/**
 * LottieAnimationView that also hands out the drawable playing its composition, so listeners can
 * be put on the drawable itself.
 */
class LottieAnimationViewCopy @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LottieAnimationView(context, attrs) {

    // The view's own drawable: it is set as the image only once a composition has loaded.
    val lottieDrawable: LottieDrawable
        get() = drawableField.get(this) as LottieDrawable

    private companion object {
        val drawableField = LottieAnimationView::class.java.getDeclaredField("lottieDrawable").apply { isAccessible = true }
    }
}
