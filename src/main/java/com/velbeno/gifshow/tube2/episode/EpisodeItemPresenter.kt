/*
 * Binds one episode cell: fills the name and small cover from the injected VideoFeed, and makes
 * the whole cell open slide play for that feed when tapped.
 */
package com.velbeno.gifshow.tube2.episode

import android.view.View
import android.widget.TextView
import com.kuaishou.android.feed.config.PhotoImageSize
import com.kuaishou.android.model.feed.VideoFeed
import com.smile.gifshow.annotation.inject.InjectRef
import com.velbeno.gifshow.image.KwaiImageView
import com.velbeno.gifshow.kottor.BasePresenter
import com.velbeno.gifshow.tube2.TubeResources
import com.velbeno.gifshow.AppResources
import com.velbeno.gifshow.tube2.slideplay.TubeDetailLauncher
import com.velbeno.gifshow.util.ImageBinder
import com.velbeno.gifshow.util.episodeName
import com.velbeno.gifshow.widget.DebouncedClickListener

class EpisodeItemPresenter : BasePresenter(){
    @JvmField
    var feed : VideoFeed? = null
    @JvmField
    var position : InjectRef<Int>? = null
    private val mName : TextView by bindView(TubeResources.IdRes.tube_name)
    private val mCover : KwaiImageView by bindView(TubeResources.IdRes.tube_cover)
    private val mItemContainer : View by bindView(TubeResources.IdRes.item_container)

    override fun onBind() {
        super.onBind()
        mName.text = feed?.episodeName.orEmpty()
        feed?.let {
            ImageBinder.setCoverImage(mCover, it.mCoverMeta, PhotoImageSize.SMALL, AppResources.Colors.tube_cover_background)
        }
        // Each bind sets a new listener that replaces the old one, and it reads feed at click
        // time, so a recycled cell launches its current feed.
        mItemContainer.setOnClickListener(object : DebouncedClickListener(){
            override fun onThrottledClick(v: View) {
                // Launching needs both a host activity and a feed. If either is missing, the tap
                // is ignored.
                getActivity()?.also { activity ->
                    feed?.let {
                        TubeDetailLauncher.launchWithFeed(activity, it)
                    }
                }
            }
        })
    }
}
