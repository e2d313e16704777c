/*
 * Renders one ranked series card: it binds the cover, name, view count, author and episode
 * progress from the feed item's TubeInfo, and sends taps on the cover, the card and the channel
 * tag to different screens. onBind caches feedItem.tube in tubeInfo. bindWatchInfo reads that same
 * object through feedItem. So when a TubeLastSeenEpisodeChange event for this series arrives, the
 * subscription changes mLastSeenEpisode on the shared object and rebinds the cover and the
 * progress line. The description row and channel tag appear only when the series has a
 * description.
 */
package com.velbeno.gifshow.tube2.rank

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.kuaishou.android.feed.config.PhotoImageSize
import com.kwai.async.AppSchedulers
import com.smile.gifshow.annotation.injector.ValueHolder
import com.velbeno.gifshow.image.KwaiImageView
import com.velbeno.gifshow.kottor.BaseCardPresenter
import com.velbeno.gifshow.tube.TubeInfo
import com.velbeno.gifshow.tube2.R
import com.velbeno.gifshow.tube2.image.TubeImageBinder
import com.velbeno.gifshow.tube2.feed.ChannelFeedActivity
import com.velbeno.gifshow.tube2.model.response.TubeFeedItem
import com.velbeno.gifshow.tube2.profile.history.TubeInfoHolder
import com.velbeno.gifshow.tube2.slideplay.TubeDetailLauncher
import com.velbeno.gifshow.detail.event.TubeLastSeenEpisodeChange
import com.velbeno.gifshow.tube2.utils.TubeUtils
import com.velbeno.gifshow.tube2.utils.ViewInsetsUtils
import com.velbeno.gifshow.util.firstChannel
import com.velbeno.gifshow.util.rx.EventBus

class RankTubeItemPresenter(private val host: ItemHost? = null) : BaseCardPresenter() {
    @JvmField
    var feedItem: TubeFeedItem? = null
    @JvmField
    var rankIndex: ValueHolder<Int>? = null
    /**
     * Assigned only in onBind from feedItem.tube, so it is null before the first bind or when the
     * feed item carries no tube.
     */
    var tubeInfo: TubeInfo? = null
        private set
    private val mItemView: View by bindView(R.id.item_view)
    private val mIvCover: KwaiImageView by bindView(R.id.iv_cover)
    private val mTvName: TextView by bindView(R.id.tv_tube_name)
    private val mTvAuthor: TextView by bindView(R.id.tv_tube_author)
    private val mTvEpisode: TextView by bindView(R.id.tv_tube_episode)
    private val mTvInfo: TextView by bindView(R.id.tv_tube_info)
    private val mDescParent: View by bindView(R.id.ll_desc_parent)
    private val mTag: TextView by bindView(R.id.tube_tag)
    private val mTvDesc: TextView by bindView(R.id.tv_tube_desc)
    private val watchInfoContainer: FrameLayout by bindView(R.id.watch_info_layout)
    private val watchInfoView: TextView by bindView(R.id.watch_info)

    override fun onBind() {
        super.onBind()
        tubeInfo = feedItem?.tube
        TubeImageBinder.bindTubeCover(mIvCover, tubeInfo?.mTubeId, TubeUtils.getCoverUrls(tubeInfo), PhotoImageSize.QUARTILE_SCREEN, 0, false, 24)
        mTvName.setText(tubeInfo?.mName)
        bindWatchInfo()
        mTvInfo.setText(TubeUtils.buildViewCountText(tubeInfo))
        val author = tubeInfo?.mUser?.mName
        val episodeBuilder = SpannableStringBuilder()
        // The episode line starts with " | " only when there is an author to separate it from;
        // with no author the line begins directly with the episode text.
        if (!author.isNullOrEmpty()) {
            episodeBuilder.append(" | ")
        }
        // A finished series shows its total episode count and an ongoing one its latest episode
        // name, each through a format resource. With no tubeInfo the line stays empty, since
        // author is then null too.
        tubeInfo?.let { tube ->
            if (tube.isFinished) {
                episodeBuilder.append(String.format(getString(R.string.tube_square_all_photo_count), tube.mTotalEpisodeCount))
            } else {
                episodeBuilder.append(String.format(getString(R.string.tube_square_cell_updated_to), tube.mLastEpisodeName))
            }
        }
        mTvEpisode.setText(episodeBuilder)
        mTvAuthor.setText(author)
        // The relayout is posted so it runs after this bind returns, re-measuring the author view
        // once its new text is in place.
        mTvAuthor.post(object : Runnable {
            override fun run() {
                mTvAuthor.requestLayout()
            }
        })
        // Resume from the last seen episode, else start from the first one.
        mIvCover.setOnClickListener { v ->
            val context = activity ?: return@setOnClickListener
            TubeDetailLauncher.launchWithId(context, (tubeInfo?.mLastSeenEpisode ?: tubeInfo?.mFirstEpisode ?: return@setOnClickListener).mPhotoId)
        }
        // A tap anywhere else on the card opens the series detail by tube id instead of playing an
        // episode.
        mItemView.setOnClickListener { v ->
            val context = activity ?: return@setOnClickListener
            TubeUtils.openSeriesDetail(context, tubeInfo?.mTubeId)
        }
        // Only events whose tube id matches this card pass the filter. Delivery moves to the main
        // thread because the handler touches views, and the empty error handler drops stream
        // errors without crashing.
        addDisposable(EventBus.observe(TubeLastSeenEpisodeChange::class.java).filter { event -> event.tubeMeta.mTubeInfo.mTubeId == tubeInfo?.mTubeId }.observeOn(AppSchedulers.MAIN).subscribe({ event ->
            tubeInfo?.mLastSeenEpisode = event.tubeMeta.mTubeEpisodeInfo
            TubeImageBinder.bindTubeCover(mIvCover, tubeInfo?.mTubeId, TubeUtils.getCoverUrls(tubeInfo), PhotoImageSize.QUARTILE_SCREEN, 0, false, 24)
            bindWatchInfo()
        }, { }))
        val desc = tubeInfo?.mDescription
        // Without a description the whole row, channel tag included, is hidden.
        if (desc.isNullOrEmpty()) {
            mDescParent.setVisibility(View.GONE)
        } else {
            mDescParent.setVisibility(View.VISIBLE)
            mTvDesc.setText(desc)
            val channel = tubeInfo?.let { it.firstChannel }
            if (channel == null) {
                mTag.setVisibility(View.GONE)
            } else {
                mTag.setVisibility(View.VISIBLE)
                mTag.setText(channel.mName ?: "")
                // A channel with no color of its own falls back to #FA6400.
                mTag.setTextColor(Color.parseColor(if (channel.mColor != null) channel.mColor else "#FA6400"))
            }
            // The listener is set whenever a description is shown. When channel is null the tag is
            // hidden and a tap returns early.
            mTag.setOnClickListener { v ->
                val context = activity ?: return@setOnClickListener
                val concreteChannel = channel ?: return@setOnClickListener
                ChannelFeedActivity.start(context, concreteChannel)
            }
            // Widens the tag's touch area inside the card by TubeInfoHolder's padding on all four
            // sides, so taps near the tag reach it.
            ViewInsetsUtils.setExpandedClickArea(mItemView, mTag, TubeInfoHolder.horizontalPadding, TubeInfoHolder.verticalPadding, TubeInfoHolder.horizontalPadding, TubeInfoHolder.verticalPadding)
        }
    }

    // Shows the episode the user last watched, if any.
    private fun bindWatchInfo() {
        // Reads through feedItem rather than tubeInfo; after onBind both refer to the same
        // TubeInfo.
        val watchingEpisode = feedItem?.tube?.mLastSeenEpisode
        // Visibility is set on every call, so a reused card never keeps an earlier item's progress
        // line.
        watchInfoContainer.visibility = if (watchingEpisode == null) View.GONE else View.VISIBLE
        watchingEpisode?.let {
            watchInfoView.text = String.format(getString(R.string.tube_watch_to_template), it.mEpisodeName)
        }
    }

    interface ItemHost
}
