/*
 * Shows one of two tips on a picture item: the long-atlas opener for long pictures, or a fading
 * image tip for other pictures, and hides both for anything that is not a picture. For an ordinary
 * picture, onBind makes the tip transparent and registers playerListener in the shared
 * playListeners list. Each page attach then fades the tip in and schedules fadeOutRunnable, and
 * detach cancels it. onUnbind takes the listener out of the list again, and onDestroy drops any
 * fade-out still pending on the view.
 */
package com.velbeno.gifshow.details.slideplay.item.photo.presenter

import android.animation.ObjectAnimator
import android.view.View
import android.widget.TextView
import com.velbeno.gifshow.detail.slideplay.SlidePlayListener
import com.velbeno.gifshow.detail.slideplay.SlidePlayListenerAdapter
import com.velbeno.gifshow.details.DetailResources
import com.velbeno.gifshow.entity.QPhoto
import com.velbeno.gifshow.kottor.BasePresenter
import com.velbeno.gifshow.util.FeedTypeUtils

class PhotoImageTipPresenter : BasePresenter() {

    @JvmField
    var photo: QPhoto? = null

    @JvmField
    var playListeners: MutableList<SlidePlayListener>? = null

    private val mImageTipView: TextView by bindView(DetailResources.IdRes.detail_image_tip)

    private val mTvOpenLongAtlas: TextView by bindView(DetailResources.IdRes.open_long_atlas)

    /**
     * The fade-out starts from the fully visible 1.0 that the fade-in ends at, so
     * the tip fades smoothly from its visible state.
     */
    private val fadeOutRunnable: Runnable = object : Runnable {
        override fun run() {
            ObjectAnimator.ofFloat(
                mImageTipView,
                View.ALPHA,
                1.0F,
                0.0F
            ).setDuration(300).start()
        }
    }

    private val playerListener = object : SlidePlayListenerAdapter() {
        override fun onPageAttached() {
            ObjectAnimator.ofFloat(mImageTipView, View.ALPHA, 0.0F, 1.0F).setDuration(300).start()
            // The fade-out is posted 4000 ms after the 300 ms fade-in starts, so the tip stays
            // fully visible for about 3.7 s before fading.
            mImageTipView.postDelayed(fadeOutRunnable, 4000)
        }

        override fun onPageDetached() {
            // Removing the pending runnable first keeps a late fade-out from running on a page
            // that is no longer shown; alpha 0 then hides the tip at once.
            mImageTipView.removeCallbacks(fadeOutRunnable)
            mImageTipView.alpha = 0.0F
        }
    }

    override fun onBind() {
        if (FeedTypeUtils.isPictureType(photo)) {
            if (FeedTypeUtils.isLongPicture(photo)) {
                mTvOpenLongAtlas.visibility = View.VISIBLE
                mImageTipView.visibility = View.GONE
            } else {
                mTvOpenLongAtlas.visibility = View.GONE
                // Alpha starts at 0 so the tip stays invisible until the first page attach fades
                // it in.
                mImageTipView.alpha = 0F
                mImageTipView.visibility = View.VISIBLE
                playListeners?.add(playerListener)
            }
        } else {
            mTvOpenLongAtlas.visibility = View.GONE
            mImageTipView.visibility = View.GONE
        }
    }

    override fun onUnbind() {
        playListeners?.remove(playerListener)
        super.onUnbind()
    }

    override fun onDestroy() {
        mImageTipView.removeCallbacks(fadeOutRunnable)
        super.onDestroy()
    }

    companion object

}
