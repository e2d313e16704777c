/*
 * Makes clicks on the side feed list pause or resume this card's player. On bind, a
 * PlayStateListener joins the shared slideItems list, and unbind removes it. On attach, the
 * listener installs a click listener on the side feed adapter. Because each attach replaces the
 * adapter's listener, the most recently attached card handles clicks. A click reads the player
 * state and posts a RESUME or PAUSE PlayEvent on the default EventBus.
 */
package com.velbeno.gifshow.tube2.slideplay.item.photo.presenter

import androidx.recyclerview.widget.RecyclerView

import com.velbeno.gifshow.detail.controller.DetailController
import com.velbeno.gifshow.detail.event.PlayEvent
import com.velbeno.gifshow.detail.slideplay.SlidePlayListener
import com.velbeno.gifshow.detail.slideplay.SlidePlayListenerAdapter
import com.velbeno.gifshow.entity.QPhoto
import com.velbeno.gifshow.kottor.BaseCardPresenter
import com.velbeno.gifshow.tube2.TubeResources
import com.velbeno.gifshow.tube2.slideplay.common.TubeSideFeedAdapter
import com.velbeno.gifshow.tube2.slideplay.common.TubeSideFeedClickListener

import org.greenrobot.eventbus.EventBus

class SideFeedPresenter : BaseCardPresenter() {
    private val tubeFeedRecyclerViewLazy = lazy {
        // Looked up through the activity, not the card view, and only on first read. A null
        // activity or a missing view gives null.
        activity?.findViewById(TubeResources.IdResources.tube_photos_recycler_view) as? RecyclerView
    }
    private val tubeFeedRecyclerView: RecyclerView? by tubeFeedRecyclerViewLazy

    private val sideFeedAdapterLazy = lazy {
        (tubeFeedRecyclerView?.adapter) as TubeSideFeedAdapter
    }
    private val sideFeedAdapter: TubeSideFeedAdapter by sideFeedAdapterLazy

    private val playStateListener = PlayStateListener()

    var slideItems: MutableList<SlidePlayListener>? = null
    var playerController: DetailController? = null
    var photo: QPhoto? = null

    override fun onBind() {
        super.onBind()
        slideItems?.add(playStateListener)
    }

    override fun onUnbind() {
        slideItems?.remove(playStateListener)
        super.onUnbind()
    }

    inner class PlayStateListener : SlidePlayListenerAdapter() {
        override fun onAttached() {
            if (tubeFeedRecyclerView?.adapter !is TubeSideFeedAdapter) return
            // The clicked position is ignored; every click just toggles playback.
            sideFeedAdapter.setSideFeedClickListener(object : TubeSideFeedClickListener {
                override fun onSideFeedClick(position: Int) {
                    togglePlayback()
                }
            })
        }

        override fun onDetached() {}
    }

    // Clicking a side feed item pauses or resumes the active player
    private fun togglePlayback() {
        val player = playerController?.player
        // A missing or inactive player makes the click do nothing.
        if (player != null && player.isActive) {
            // A paused player gets RESUME and a playing one gets PAUSE, both carrying this card's
            // photo entity.
            if (player.isPaused) {
                EventBus.getDefault().post(
                    PlayEvent(
                        photo?.mEntity, PlayEvent.Status.RESUME, 1
                    )
                )
            } else {
                EventBus.getDefault().post(
                    PlayEvent(
                        photo?.mEntity, PlayEvent.Status.PAUSE, 1
                    )
                )
            }
        }
    }
}
