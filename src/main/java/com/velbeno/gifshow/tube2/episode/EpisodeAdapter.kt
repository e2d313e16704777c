/*
 * Builds the view holders for a list of BaseFeed items: each holder inflates the episode item
 * layout and pairs it with an EpisodeItemPresenter that gets a 4 dp value and the optional select
 * listener from the constructor.
 */
package com.velbeno.gifshow.tube2.episode

import android.view.ViewGroup
import com.kuaishou.android.model.feed.BaseFeed
import com.velbeno.gifshow.recycler.PresenterViewHolder as RecyclerViewHolder
import com.velbeno.gifshow.tube2.TubeResources
import com.velbeno.gifshow.tube2.series.EpisodeListPresenter
import com.velbeno.gifshow.tube2.series.adapter.EpisodeItemPresenter
import com.velbeno.gifshow.util.ScreenUtils
import com.velbeno.gifshow.widget.BaseListAdapter
import com.velbeno.utility.ViewUtils

/**
 * 选集列表适配器
 */
class EpisodeAdapter(private val onEpisodeSelectListener: EpisodeListPresenter.OnEpisodeSelectListener? = null) :
    BaseListAdapter<BaseFeed>() {

    /**
     * viewType is ignored, so every row gets the same layout and presenter.
     */
    override fun createHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val itemView = ViewUtils.inflate(parent, TubeResources.ResourceLayout.tube_current_series_episode_item)
        val itemPresenter = EpisodeItemPresenter(
            -1,
            ScreenUtils.dpToPx(4f), onEpisodeSelectListener)
        return RecyclerViewHolder(itemView, itemPresenter)
    }
}
