/*
 * Shows at most the first nine episodes of a series. setEpisodes trims the full feed list to
 * displayCount and hands the trimmed list to the base adapter, and getItemCount reports only that
 * trimmed size. Each row gets an EpisodeItemPresenter with the same displayCount, so it can
 * recognise the last displayed slot.
 */
package com.velbeno.gifshow.tube2.series.adapter

import android.view.ViewGroup
import com.kuaishou.android.model.feed.BaseFeed
import com.velbeno.gifshow.recycler.PresenterViewHolder
import com.velbeno.gifshow.recycler.RecyclerAdapter
import com.velbeno.gifshow.tube2.TubeResources
import com.velbeno.gifshow.tube2.series.TubeSeriesDetailFragment
import com.velbeno.utility.ViewUtils
class EpisodeAdapter(
    unused: Int,
    private val cornerRadius: Int
) : RecyclerAdapter<BaseFeed>() {

    private val displayCount = 9

    private var allFeeds: List<BaseFeed> = emptyList()
    private var displayedFeeds: List<BaseFeed> = emptyList()
    @JvmField
    var episodeClickListener: TubeSeriesDetailFragment.OnEpisodeClickListener? = null

    override fun createHolder(parent: ViewGroup?, viewType: Int): PresenterViewHolder {
        val holderView = ViewUtils.inflate(parent, TubeResources.LayoutResources.tube_current_series_episode_item)
        // episodeClickListener is read when each holder is created, so holders built earlier keep
        // the value they were given.
        return PresenterViewHolder(holderView, EpisodeItemPresenter(displayCount, cornerRadius, episodeClickListener))
    }

    fun setEpisodes(feeds: List<BaseFeed>) {
        // An equal list skips the trim and the full notifyDataSetChanged rebind.
        if (allFeeds == feeds) {
            return
        }
        allFeeds = feeds
        displayedFeeds = allFeeds.take(displayCount)
        setList(displayedFeeds)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return displayedFeeds.size
    }
}
