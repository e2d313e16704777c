/*
 * Binds one channel card in a tube feed: a header with title and channel-name text, and a grid of
 * up to six tube tiles built by the inner adapter. bindViews sizes and attaches the adapter, and
 * bindData then fills it. The channel, listener and positionProvider fields are read during
 * bindData, tile creation and clicks, so they must be set before bindData. Header taps open the
 * channel's full feed. Tile taps open details, play an episode or open the author profile, and
 * each is reported with the card's feed position and the tile's grid index.
 */
package com.velbeno.gifshow.tube2.feed.presenter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.kuaishou.android.feed.config.PhotoImageSize
import com.smile.gifshow.annotation.injector.Holder
import com.velbeno.gifshow.detail.event.TubeLastSeenEpisodeChange
import com.velbeno.gifshow.image.KwaiImageView
import com.velbeno.gifshow.image.tools.HeadImageSize
import com.velbeno.gifshow.kottor.BasePresenter
import com.velbeno.gifshow.tube.TubeInfo
import com.velbeno.gifshow.tube2.R
import com.velbeno.gifshow.tube2.feed.ChannelFeedActivity
import com.velbeno.gifshow.tube2.feed.TubeEventReporter
import com.velbeno.gifshow.tube2.feed.TubeFeedListener
import com.velbeno.gifshow.tube2.feed.model.TubeFeedChannelWrapper
import com.velbeno.gifshow.tube2.feed.widget.TubeFeedGridLayout
import com.velbeno.gifshow.tube2.utils.TubeUtils
import com.velbeno.gifshow.tube2.image.TubeImageBinder
import com.velbeno.gifshow.util.ScreenUtils
import com.velbeno.utility.NumberFormatter
import com.velbeno.utility.ViewUtils
import io.reactivex.functions.Consumer

class TubeFeedChannelPresenter : BasePresenter() {

    @JvmField
    var channel: TubeFeedChannelWrapper? = null
    @JvmField
    var listener: TubeFeedListener? = null
    @JvmField
    var positionProvider: Holder<Int>? = null

    private val mTvTitle: TextView by bindView(R.id.title)
    private val mTvChannelName: TextView by bindView(R.id.tv_channel_name)
    private val mChannelGridLayout: TubeFeedGridLayout by bindView(R.id.channel_grid_layout)
    /**
     * Created on first access, then shared by bindViews and every later bindData call.
     */
    private val mGridAdapter: ChannelGridAdapter by lazy { ChannelGridAdapter() }

    override fun bindViews() {
        super.bindViews()
        // Tile width is the screen width less 9dp on each side; on a 1080px screen at density 3
        // that is 1080 - 27 * 2 = 1026px.
        mGridAdapter.setItemWidth(ViewUtils.getScreenWidth(getContext()) - ScreenUtils.dpToPx(9f) * 2)
        mChannelGridLayout.setAdapter(mGridAdapter)
        mTvChannelName.setOnClickListener { this.onHeaderClick() }
        mTvTitle.setOnClickListener { this.onHeaderClick() }
    }

    override fun bindData() {
        super.bindData()
        // With no title, the channel name moves into the title view and the channel-name view
        // shows the "view all" text instead.
        if (channel?.title.isNullOrEmpty()) {
            mTvTitle.text = channel?.channelName
            mTvChannelName.text = ScreenUtils.getString(R.string.view_all)
        } else {
            mTvTitle.text = channel?.title
            mTvChannelName.text = channel?.channelName
        }
        // The grid shows at most six tubes of the channel.
        mGridAdapter.populateGrid(
            channel?.tubeList?.subList(
                0,
                Math.min(channel?.tubeList?.size ?: 0, 6)
            )
        )
    }

    private fun onHeaderClick() {
        // Read at click time, not cached, so the report uses the card's current feed position.
        val position: Int = positionProvider?.get() ?: -1
        val traceId = channel?.channelName ?: ""
        TubeEventReporter.logClickForMore("分类", position, traceId)
        // Opening the channel feed needs a host activity; without one only the click is logged.
        getActivity()?.let {
            ChannelFeedActivity.start(it, channel?.channelId, resolveTitle())
        }
    }

    /**
     * Same fallback as bindData, so the opened feed gets the headline the header shows.
     */
    private fun resolveTitle(): String? {
        return if (channel?.title.isNullOrEmpty()) {
            channel?.channelName
        } else {
            channel?.title
        }
    }

    // Position of this channel in the feed, -1 when unknown.
    private val position: Int
        get() = positionProvider?.get() ?: -1

    private inner class ChannelGridAdapter :
        TubeFeedGridLayout.TubeFeedGridAdapter<TubeInfo>() {
        override fun createItemView(position: Int, context: Context?, item: TubeInfo): View? {
            // Without a context no tile is built and the adapter receives null.
            if (context == null) {
                return null
            }
            val root = LayoutInflater.from(context)
                .inflate(R.layout.tube_feed_recommend_tube_item, null)
            val cover = root.findViewById<KwaiImageView>(R.id.iv_cover)
            val avatar = root.findViewById<KwaiImageView>(R.id.avatar)
            val playCount = root.findViewById<TextView>(R.id.tv_play_count)
            val tubeName = root.findViewById<TextView>(R.id.tv_tube_name)
            val episodeInfo = root.findViewById<TextView>(R.id.tv_tube_play_info)
            loadCover(item, cover)
            // Stores the new last-seen episode on the item before redrawing, so the cover and
            // later play taps use it; errors go to EmptyConsumer and the subscription goes to
            // autoDispose.
            autoDispose(
                TubeUtils.observeTubeChanges(item).subscribe(
                    { event: TubeLastSeenEpisodeChange ->
                        item.mLastSeenEpisode = event.tubeMeta.mTubeEpisodeInfo
                        loadCover(item, cover)
                    },
                    EmptyConsumer
                )
            )
            TubeImageBinder.bindHeadImage(avatar, item.mUser, HeadImageSize.MIDDLE)
            playCount.text = NumberFormatter.formatNumber(item.mViewCount)
            tubeName.text = item.mName
            episodeInfo.text = TubeUtils.buildEpisodeText(item, false)
            root.setOnClickListener {
                val tubeId = item.mTubeId
                // A missing activity or tube id ends the tap before anything opens or is logged.
                val activity = getActivity() ?: return@setOnClickListener
                TubeUtils.openSeriesDetail(activity, tubeId ?: return@setOnClickListener)
                TubeEventReporter.logClickTubeInfo(
                    item, categoryName, this@TubeFeedChannelPresenter.position, titleText, position
                )
            }
            cover.setOnClickListener {
                TubeUtils.playLastEpisode(getActivity(), item)
                // Reports the last-seen episode, else the first; with neither, the photo id is
                // logged as an empty string.
                val episode = item.mLastSeenEpisode ?: item.mFirstEpisode
                TubeEventReporter.logPlayPhoto(
                    item, categoryName, this@TubeFeedChannelPresenter.position, titleText,
                    position, episode?.mPhotoId ?: "", episode?.mEpisodeName
                )
                listener?.dispatch(item, position)
            }
            avatar.setOnClickListener {
                val authorId = item.mUser?.getId()
                TubeUtils.openUserProfile(getActivity(), authorId)
                TubeEventReporter.logClickProfile(
                    item, categoryName, this@TubeFeedChannelPresenter.position, titleText, position, authorId
                )
            }
            // Logged on every tile creation, so rebuilding the grid reports the same tube again.
            TubeEventReporter.logShowSeries(
                item,
                categoryName,
                this@TubeFeedChannelPresenter.position,
                titleText,
                position
            )
            listener?.enqueue(item, position)
            return root
        }

        private val categoryName: String
            get() = "分类"

        private val titleText: String
            get() = resolveTitle() ?: ""
    }

    /**
     * Shared by first tile creation and episode-change redraws.
     */
    private fun loadCover(item: TubeInfo?, coverView: KwaiImageView) {
        TubeImageBinder.bindTubeCover(
            coverView,
            item?.mTubeId,
            TubeUtils.getCoverUrls(item),
            PhotoImageSize.SMALL,
            0,
            TubeUtils.shouldShowLabel(item),
            8
        )
    }

    /**
     * Ignores every error from the episode-change stream, so a failing stream simply ends.
     */
    private object EmptyConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
        }
    }
}
