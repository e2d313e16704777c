/*
 * Shows one of two hint views on a photo card. Which one depends on whether the photo should show
 * a tip and whether it is a long atlas. The plain image tip is animated. A slide listener fades it
 * in on attach and posts a runnable that fades it out 4000 ms later. Detach, unbind and destroy
 * undo that work in turn.
 */
package com.velbeno.gifshow.tube2.slideplay.item.photo.presenter

import android.animation.ObjectAnimator
import android.view.View
import android.widget.TextView

import com.velbeno.gifshow.detail.slideplay.SlidePlayListener
import com.velbeno.gifshow.detail.slideplay.SlidePlayListenerAdapter
import com.velbeno.gifshow.entity.QPhoto
import com.velbeno.gifshow.kottor.BaseCardPresenter
import com.velbeno.gifshow.tube2.TubeResources
import com.velbeno.gifshow.util.FeedTypeUtils

class PhotoTipPresenter : BaseCardPresenter() {
    private val imageTipViewDelegate = bindView<TextView>(TubeResources.IdResources.detail_image_tip)
    private val tvOpenLongAtlasDelegate = bindView<TextView>(TubeResources.IdResources.open_long_atlas)

    private val imageTipView: TextView by imageTipViewDelegate
    private val tvOpenLongAtlas: TextView by tvOpenLongAtlasDelegate

    /**
     * Fades alpha from 1 to 0 over 300 ms. It runs only through the delayed post in onAttached.
     */
    private val hideTipRunnable = Runnable {
        ObjectAnimator.ofFloat(imageTipView, View.ALPHA, 1.0f, 0.0f).setDuration(300L).start()
    }

    private val visibilityListener = object : SlidePlayListenerAdapter() {
        override fun onAttached() {
            ObjectAnimator.ofFloat(imageTipView, View.ALPHA, 0.0f, 1.0f).setDuration(300L).start()
            imageTipView.postDelayed(hideTipRunnable, 4000L)
        }

        override fun onDetached() {
            // Cancelling the pending hide keeps an earlier attach's timer from firing on a later
            // showing. Resetting alpha lets the next attach fade in from hidden.
            imageTipView.removeCallbacks(hideTipRunnable)
            imageTipView.alpha = 0.0f
        }
    }

    var photo: QPhoto? = null

    /**
     * Shared slide listener list whose owner calls onAttached and onDetached.
     */
    var listeners: MutableList<SlidePlayListener>? = null

    override fun onBind() {
        if (FeedTypeUtils.isPictureType(photo)) {
            if (FeedTypeUtils.isLongPicture(photo)) {
                imageTipView.visibility = View.GONE
                tvOpenLongAtlas.visibility = View.VISIBLE
            } else {
                tvOpenLongAtlas.visibility = View.GONE
                // Alpha is zeroed before the view becomes visible so it does not flash before the
                // fade-in.
                imageTipView.alpha = 0.0f
                imageTipView.visibility = View.VISIBLE
                listeners?.add(visibilityListener)
            }
        } else {
            tvOpenLongAtlas.visibility = View.GONE
            imageTipView.visibility = View.GONE
        }
    }

    override fun onUnbind() {
        // Removal is harmless when the listener was never added, as in the long atlas or no-tip
        // branches.
        listeners?.remove(visibilityListener)
        super.onUnbind()
    }

    override fun onDestroy() {
        imageTipView.removeCallbacks(hideTipRunnable)
        super.onDestroy()
    }

    companion object
}
