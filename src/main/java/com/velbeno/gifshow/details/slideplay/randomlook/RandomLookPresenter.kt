/*
 * Shows a one-time guide anchored on the tube-number label halfway through playback in the
 * random-look feed. onBind registers an inner slide-play listener only while the guide preference
 * is unset and a vertical-guide or spring condition holds. On player ready, that listener hooks
 * the media player's prepared callback and posts a delayed task keyed to the listener. Both player
 * release and onUnbind cancel that task by the same key. The guide preference is shared with
 * RandomLookTubePresenter, which also sets it.
 */
package com.velbeno.gifshow.details.slideplay.randomlook

import android.widget.TextView
import com.smile.gifshow.annotation.injector.Holder
import com.velbeno.gifshow.detail.PhotoDetailActivity.PhotoDetailParam
import com.velbeno.gifshow.detail.playcontrol.PlayController
import com.velbeno.gifshow.detail.playcontrol.PlayControllerImpl
import com.velbeno.gifshow.detail.controller.DetailController
import com.velbeno.gifshow.detail.slideplay.SlidePlayListener
import com.velbeno.gifshow.detail.slideplay.SlidePlayListenerAdapter
import com.velbeno.gifshow.details.R
import com.velbeno.gifshow.details.comment.reply.CommentHelper
import com.velbeno.gifshow.details.slideplay.pager.TubePlayViewPager
import com.velbeno.gifshow.details.widget.GuideUserView
import com.velbeno.gifshow.entity.CommonPreferences
import com.velbeno.gifshow.entity.QPhoto
import com.velbeno.gifshow.kottor.BasePresenter
import com.velbeno.utility.ThreadHelper
import tv.danmaku.ijk.media.player.IMediaPlayer

class RandomLookPresenter : BasePresenter() {
    @JvmField
    var photoDetailParam: PhotoDetailParam? = null
    @JvmField
    var detailPresenter: DetailController? = null
    @JvmField
    var photo: QPhoto? = null
    @JvmField
    var guideShownFlag: Holder<Boolean>? = null
    @JvmField
    var tubePlayViewPager: TubePlayViewPager? = null
    @JvmField
    var playerListeners: MutableList<SlidePlayListener>? = null
    /**
     * Anchor view for the guide popup, and the same view id RandomLookTubePresenter fills with the
     * episode text.
     */
    private val mTubeNum: TextView by bindView(R.id.random_look_tube_num)
    private val playerListener: RandomLookPlayerListener
    private var playController: PlayController? = null

    /**
     * Listener is registered in playerListeners by onBind and removed in onUnbind, and it serves
     * as the token for its own delayed callbacks.
     */
    inner class RandomLookPlayerListener : SlidePlayListenerAdapter() {

        override fun onPlayerReady() {
            // Proceeds only when the photo, guide flag and detail controller are present and the
            // guide has not been marked shown on this holder.
            if (this@RandomLookPresenter.photo != null && this@RandomLookPresenter.guideShownFlag != null && this@RandomLookPresenter.guideShownFlag!!.get() != true && detailPresenter != null) {
                this@RandomLookPresenter.detailPresenter!!.player.addOnPreparedListener(
                    IMediaPlayer.OnPreparedListener {
                        // playController is set in onBind only when detailPresenter was non-null,
                        // so without it no guide is scheduled.
                        val controller: PlayController? = playController
                        if (controller != null) {
                            // Show the guide halfway through the video, keyed to this listener
                            ThreadHelper.postDelayed(Runnable {
                                // Rechecked when the task runs, since the holder or preference may
                                // have changed during the delay, for example after a tube-entrance
                                // click.
                                if (this@RandomLookPresenter.guideShownFlag != null && !this@RandomLookPresenter.guideShownFlag!!.get() && !CommonPreferences.randomLookChooseSlideHorizonGuide) {
                                    // Shown only when the cached tab is the random-look tab.
                                    if (CommonPreferences.cachedTabId == "random_look") {
                                        GuideUserView.show(context, GuideUserView.GuideParams(mTubeNum, R.layout.random_look_choose_guide, GuideUserView.Direction.TOP))
                                        // Setting the preference keeps the guide from showing
                                        // again, and on later binds onBind skips registering the
                                        // listener.
                                        CommonPreferences.randomLookChooseSlideHorizonGuide = true
                                    }
                                }
                            }, this, controller.duration / 2)
                        }
                    })
            }
        }

        override fun onPlayerRelease() {
            // Drops any pending guide task posted with this listener as its token.
            ThreadHelper.removeCallbacksAndMessages(this)
        }
    }

    override fun onBind() {
        super.onBind()
        // Registration and playController creation happen only under this condition, so otherwise
        // none of the listener's work runs.
        if (!CommonPreferences.randomLookChooseSlideHorizonGuide && (CommonPreferences.isRandomLookSlideVerticalGuide || CommentHelper.isDuringSpring2())) {
            playerListeners?.add(playerListener)
            if (detailPresenter != null) {
                playController = PlayControllerImpl(detailPresenter!!.player, photo, 3)
            }
        }
    }

    override fun onUnbind() {
        super.onUnbind()
        // Cancels a pending guide task before removing the listener, so no popup fires after
        // unbind.
        ThreadHelper.removeCallbacksAndMessages(playerListener)
        playerListeners?.remove(playerListener)
    }

    init {
        // Created once per presenter, so add and remove in onBind and onUnbind act on the same
        // instance.
        playerListener = RandomLookPlayerListener()
    }
}
