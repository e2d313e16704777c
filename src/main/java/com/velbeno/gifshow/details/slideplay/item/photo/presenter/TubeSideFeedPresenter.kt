/*
 * Lets taps on the activity's side-feed list pause or resume playback of the current photo. onBind
 * puts playListener into feedListeners, and onUnbind takes it out. On each page attach, the
 * listener installs a fresh click listener on the shared TubeSideFeedAdapter, so clicks go to the
 * page attached last. A click posts a PlayEvent on EventBus rather than calling the player itself.
 */
package com.velbeno.gifshow.details.slideplay.item.photo.presenter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velbeno.gifshow.detail.event.PlayEvent
import com.velbeno.gifshow.detail.controller.DetailController
import com.velbeno.gifshow.detail.slideplay.SlidePlayListener
import com.velbeno.gifshow.detail.slideplay.SlidePlayListenerAdapter
import com.velbeno.gifshow.details.DetailResources
import com.velbeno.gifshow.details.slideplay.common.SideFeedClickListener
import com.velbeno.gifshow.details.slideplay.common.TubeSideFeedAdapter
import com.velbeno.gifshow.entity.QPhoto
import com.velbeno.gifshow.kottor.BasePresenter
import com.velbeno.gifshow.util.rx.EventBus

class TubeSideFeedPresenter : BasePresenter() {

    @JvmField
    var photo: QPhoto? = null

    @JvmField
    var detailPlayer: DetailController? = null

    @JvmField
    var feedListeners: MutableList<SlidePlayListener>? = null

    /**
     * Looked up once, on first use, through the activity rather than this presenter's views. It is
     * null when there is no activity, or when the view is missing or not a RecyclerView.
     */
    private val tubeFeedRecyclerView: RecyclerView? by lazy {
        activity?.findViewById<View>(DetailResources.IdRes.tube_photos_recycler_view) as? RecyclerView
    }

    /**
     * Resolved on the first page attach from the recycler view's adapter, then cached.
     */
    private val mTubeSideFeedAdapter: TubeSideFeedAdapter by lazy {
        tubeFeedRecyclerView?.adapter as TubeSideFeedAdapter
    }

    override fun onBind() {
        super.onBind()
        feedListeners?.add(playListener)
    }

    override fun onUnbind() {
        feedListeners?.remove(playListener)
        super.onUnbind()
    }

    private val playListener = object : SlidePlayListenerAdapter() {
        override fun onPageAttached() {
            mTubeSideFeedAdapter.setSideFeedListener(object : SideFeedClickListener {
                override fun onSideFeedClick(position: Int) {
                    // A click does nothing unless the player exists and is active. A paused player
                    // gets a RESUME event, and a playing one gets a PAUSE event.
                    detailPlayer?.player.let { player ->
                        if (player != null && player.isActive) {
                            if (player.isPaused) {
                                EventBus.post(
                                    PlayEvent(
                                        photo?.mEntity,
                                        PlayEvent.Status.RESUME,
                                        1
                                    )
                                )
                            } else {
                                EventBus.post(
                                    PlayEvent(
                                        photo?.mEntity,
                                        PlayEvent.Status.PAUSE,
                                        1
                                    )
                                )
                            }
                        }
                    }
                }
            })
        }

        override fun onPageDetached() {
        }
    }

}
