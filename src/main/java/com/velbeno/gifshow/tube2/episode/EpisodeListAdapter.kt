/*
 * Supplies holders for the episode grid: each one inflates tube_item_detail and gets its own new
 * EpisodeItemPresenter, so presenter state is never shared between cells.
 */
package com.velbeno.gifshow.tube2.episode

import android.view.ViewGroup
import com.kuaishou.android.model.feed.VideoFeed
import com.velbeno.gifshow.widget.BaseListAdapter
import com.velbeno.gifshow.recycler.PresenterViewHolder as PresenterHolder
import com.velbeno.gifshow.tube2.TubeResources
import com.velbeno.utility.ViewUtils
class EpisodeListAdapter : BaseListAdapter<VideoFeed>() {

    override fun createHolder(parent: ViewGroup, viewType: Int): PresenterHolder {
        val rootView = ViewUtils.inflate(parent, TubeResources.LayoutRes.tube_item_detail)
        return PresenterHolder(rootView, EpisodeItemPresenter())
    }

}
