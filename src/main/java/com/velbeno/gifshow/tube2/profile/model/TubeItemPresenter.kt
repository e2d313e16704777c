/*
 * Binds one TubeInfo to a series card and wires its taps. bindData fills the cover, name, play
 * count, episode progress, channel tag, description and watch progress from tubeInfo. Tapping the
 * card opens the series detail, tapping the cover starts playback, and tapping the tag opens the
 * channel feed.
 */
package com.velbeno.gifshow.tube2.profile.model

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import com.kuaishou.android.feed.config.PhotoImageSize
import com.kuaishou.android.model.music.Playscript
import com.velbeno.gifshow.image.KwaiImageView
import com.velbeno.gifshow.kottor.BaseCardPresenter
import com.velbeno.gifshow.tube.TubeInfo
import com.velbeno.gifshow.tube2.TubeResources
import com.velbeno.gifshow.tube2.feed.ChannelFeedActivity
import com.velbeno.gifshow.tube2.image.TubeImageBinder
import com.velbeno.gifshow.tube2.log.TubeLogger
import com.velbeno.gifshow.tube2.slideplay.TubeDetailLauncher
import com.velbeno.gifshow.tube2.utils.TubeUtils
import com.velbeno.gifshow.util.firstChannel
import com.velbeno.utility.NumberFormatter
class TubeItemPresenter : BaseCardPresenter() {
    private val mItemView: View by bindView(TubeResources.IdResources.item_view)
    private val mProfileHistoryItemCover: KwaiImageView by bindView(TubeResources.IdResources.cover)
    private val mWatchInfoContainer: View by bindView(TubeResources.IdResources.watch_info_layout)
    private val mTvWatchInfo: TextView by bindView(TubeResources.IdResources.watch_info)
    private val mTvTubeName: TextView by bindView(TubeResources.IdResources.series_name)
    private val mTvTubeInfo: TextView by bindView(TubeResources.IdResources.tv_tube_author)
    private val mTvTubeEpisode: TextView by bindView(TubeResources.IdResources.tv_tube_episode)
    private val mTvTubeTag: TextView by bindView(TubeResources.IdResources.tube_tag)
    private val mTvTubeDesc: TextView by bindView(TubeResources.IdResources.tv_tube_desc)
    /**
     * Card data; the bind and the click handlers read it when they run, so a change shows on the
     * next bind or tap.
     */
    var tubeInfo: TubeInfo? = null
    override fun bindClickListeners() {
        super.bindClickListeners()
        // Tapping the whole card goes through openTube to the series detail page.
        mItemView.setOnClickListener { openTube(this) }
        mProfileHistoryItemCover.setOnClickListener {
            // Logged with the same source label as openTube; the cover then skips the detail page
            // and goes straight to playback.
            TubeLogger.logPlayPhoto("我的作品")
            // Resume from the last watched episode, otherwise start from the first one.
            TubeDetailLauncher.launchWithId(
                activity,
                tubeInfo?.mLastSeenEpisode?.mPhotoId ?: tubeInfo?.mFirstEpisode?.mPhotoId
            )
        }
        // Does nothing unless tubeInfo, the activity and a channel for this tube all exist.
        mTvTubeTag.setOnClickListener {
            tubeInfo?.let {
                activity?.let { activity ->
                    it.firstChannel?.let { channel ->
                        ChannelFeedActivity.start(activity, channel)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Does nothing without tubeInfo or activity; the click is logged before mTubeId is
         * checked, so a tube without an id is logged but not opened.
         */
        private fun openTube(presenter: TubeItemPresenter) {
            presenter.tubeInfo?.let { tubeInfo ->
                presenter.activity?.let { activity ->
                    TubeLogger.logClickTubeInfo("我的作品")
                    tubeInfo.mTubeId?.let { TubeUtils.openSeriesDetail(activity, it) }
                }
            }
        }
    }

    override fun bindData() {
        super.bindData()
        TubeImageBinder.bindTubeCover(
            mProfileHistoryItemCover,
            tubeInfo?.mTubeId,
            TubeUtils.getCoverUrls(tubeInfo),
            PhotoImageSize.QUARTILE_SCREEN,
            showLabel = TubeUtils.shouldShowLabel(tubeInfo)
        )
        mTvTubeName.text = tubeInfo?.mName
        // Finished tubes get the total count, unfinished ones the latest episode name, each after
        // " | ". For example, mTotalEpisodeCount 12 gives " | " plus the all-count template filled
        // with "12".
        val spannableStringBuilder = SpannableStringBuilder()
        tubeInfo?.let {
            if (it.isFinished) {
                spannableStringBuilder.append(
                    StringBuilder(" | ").append(
                        String.format(
                            getString(TubeResources.string.tube_all_count_template),
                            it.mTotalEpisodeCount.toString()
                        )
                    ).toString()
                )
            } else if (it.mLastEpisodeName?.isNotEmpty() == true) {
                // Reached only for unfinished tubes with a non-empty last episode name; otherwise
                // the episode line stays empty.
                spannableStringBuilder.append(
                    StringBuilder(" | ").append(
                        String.format(
                            getString(TubeResources.string.tube_updated_to_template),
                            it.mLastEpisodeName
                        )
                    ).toString()
                )
            }
        }
        val resources = getResources()
        // A missing view count is formatted as 0.
        mTvTubeInfo.text =
            java.lang.String.valueOf(
                resources?.getString(
                    TubeResources.string.tube_play_count_template,
                    NumberFormatter.format(tubeInfo?.mViewCount ?: 0L)
                )
            )

        mTvTubeEpisode.text = spannableStringBuilder

        // The tag is hidden when there is no tubeInfo or no channel; getChannel is called again
        // below for the name and colour.
        if (tubeInfo?.let { it.firstChannel } == null) {
            mTvTubeTag.visibility = View.GONE
        } else {
            mTvTubeTag.visibility = View.VISIBLE
            mTvTubeTag.text = (tubeInfo?.let { it.firstChannel })?.mName ?: ""
            mTvTubeTag.setTextColor(
                Color.parseColor(
                    tubeInfo?.let { it.firstChannel }?.mColor ?: "#FA6400"
                )
            )
        }
        mTvTubeDesc.text = tubeInfo?.mDescription
        // With no last-seen episode, show the first episode's name and end the bind; otherwise
        // fill the watch-to template with the last-seen episode's name.
        if (tubeInfo?.mLastSeenEpisode == null) {
            mTvWatchInfo.text = tubeInfo?.mFirstEpisode?.mEpisodeName
            return
        }
        tubeInfo?.mLastSeenEpisode?.let {
            mTvWatchInfo.text =
                String.format(getString(TubeResources.string.tube_watch_to_template), it.mEpisodeName)
        }
    }
}
