/*
 * Writes new follow statuses from follow-state change events onto matching photo authors, both in
 * the slide pager's feed list and in the photo held by the detail parameter. The pager is found in
 * onCreate, so the handler registered in onBind reaches the feed only after that lookup; before
 * it, the null checks skip the feed.
 */
package com.velbeno.gifshow.details.slideplay.common.presenter

import com.velbeno.gifshow.detail.PhotoDetailActivity
import com.velbeno.gifshow.tube2.event.FollowStateChangeEvent
import com.velbeno.gifshow.details.slideplay.pager.TubePlayViewPager
import com.velbeno.gifshow.kottor.BasePresenter
import com.velbeno.gifshow.util.rx.EventBus

class FollowStatusPresenter : BasePresenter() {

    private var slidePlayPager: TubePlayViewPager? = null

    @JvmField
    var photoDetailParam: PhotoDetailActivity.PhotoDetailParam? = null

    override fun onCreate() {
        super.onCreate()
        slidePlayPager = rootView.findViewById(com.velbeno.gifshow.details.DetailResources.IdRes.slide_play_view_pager)
    }

    override fun onBind() {
        super.onBind()
        // Keeps the author's follow status in step on every loaded photo and on the current one
        addDisposable(EventBus.observe(FollowStateChangeEvent::class.java).subscribe({ event ->
            slidePlayPager?.feedPageList?.copyItems()?.forEach { photo ->
                if (photo.userId == event.userId) {
                    photo.user?.followStatus = event.followStatus
                }
            }


            // Matches on the author's user id; a null parameter, photo or user leaves it
            // unchanged.
            if (photoDetailParam?.mPhoto?.userId == event.userId) {
                photoDetailParam?.mPhoto?.user?.followStatus = event.followStatus
            }

        }, {}))
    }

}
