/*
 * Keeps follow state consistent across the swipe pager. The pager is found in onCreate, and the
 * subscription made in onBind is handed to autoDispose. Whenever a follow change event is posted,
 * every loaded photo by that user gets its follow status updated.
 */
package com.velbeno.gifshow.tube2.slideplay.common.presenter

import com.velbeno.gifshow.entity.QPhoto
import com.velbeno.gifshow.kottor.BaseCardPresenter
import com.velbeno.gifshow.tube2.TubeResources
import com.velbeno.gifshow.tube2.event.FollowStateChangeEvent
import com.velbeno.gifshow.tube2.slideplay.pager.TubePlayViewPager
import com.velbeno.gifshow.util.rx.EventBus
import io.reactivex.functions.Consumer

/**
 * 监听follow事件
 */
class FeedFollowPresenter : BaseCardPresenter() {

    var viewPager: TubePlayViewPager? = null

    override fun onCreate() {
        super.onCreate()
        viewPager = getRootView().findViewById(TubeResources.IdResources.slide_play_view_pager)
    }

    override fun onBind() {
        super.onBind()
        // Stream errors go to NoOpConsumer, which ends the subscription without raising an
        // unhandled-error crash.
        autoDispose(EventBus.observe(FollowStateChangeEvent::class.java).subscribe({ t ->
            val list = viewPager?.feedPageList?.items
            if (list != null) {
                // Several photos can share one user, so the loop updates every match instead of
                // stopping at the first.
                for (photo in list as List<QPhoto>) {
                    if (photo.userId == t.userId) {
                        photo.user?.setFollowStatus(t.isFollow)
                    }
                }
            }
        }, NoOpConsumer))
    }

    private object NoOpConsumer : Consumer<Any> {
        override fun accept(t: Any) {
            // errors are ignored
        }
    }
}
