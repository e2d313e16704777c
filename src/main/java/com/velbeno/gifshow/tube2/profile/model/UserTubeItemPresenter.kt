/*
 * Binds one TubeInfo into a series list row and routes its taps. bindData fills the cover, name,
 * play count, episode status, channel tag, description and watch progress from tubeInfo, and every
 * read tolerates null. The click handlers read tubeInfo when the tap happens, so each one acts on
 * whatever item is bound at that moment.
 */
package com.velbeno.gifshow.tube2.profile.model

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import com.kuaishou.android.feed.config.PhotoImageSize
import com.velbeno.gifshow.image.KwaiImageView
import com.velbeno.gifshow.kottor.BasePresenter
import com.velbeno.gifshow.tube.TubeInfo
import com.velbeno.gifshow.tube2.TubeResources
import com.velbeno.gifshow.tube2.feed.ChannelFeedActivity
import com.velbeno.gifshow.tube2.log.TubeLogger
import com.velbeno.gifshow.tube2.utils.TubeUtils
import com.velbeno.gifshow.util.ImageBinder
import com.velbeno.gifshow.util.firstChannel
import com.velbeno.utility.NumberFormatter

class UserTubeItemPresenter : BasePresenter() {

    private val itemView by bindView<View>(TubeResources.ResourceId.item_view)
    private val cover by bindView<KwaiImageView>(TubeResources.ResourceId.cover)
    private val watchInfoLayout by bindView<View>(TubeResources.ResourceId.watch_info_layout)
    private val watchInfo by bindView<TextView>(TubeResources.ResourceId.watch_info)
    private val seriesName by bindView<TextView>(TubeResources.ResourceId.series_name)
    private val tvTubeAuthor by bindView<TextView>(TubeResources.ResourceId.tv_tube_author)
    private val tvTubeEpisode by bindView<TextView>(TubeResources.ResourceId.tv_tube_episode)
    private val tubeTag by bindView<TextView>(TubeResources.ResourceId.tube_tag)
    private val tvTubeDesc by bindView<TextView>(TubeResources.ResourceId.tv_tube_desc)

    /**
     * Source for bindData and all click handlers. When it is null, no handler navigates; the cover
     * click still logs and passes null to playLastEpisode.
     */
    var tubeInfo: TubeInfo? = null

    override fun bindClickListeners() {
        super.bindClickListeners()
        itemView.setOnClickListener {
            openTubeDetail(this)
        }
        coverView.setOnClickListener {
            TubeLogger.logCoverClick("我的作品")
            TubeUtils.playLastEpisode(activity, tubeInfo)
        }
        // Opens the channel feed only when the activity, tubeInfo and a first channel all exist;
        // otherwise the tap does nothing.
        tubeTagView.setOnClickListener {
            (activity)?.let { activity ->
                tubeInfo?.let {
                    it.firstChannel?.let { tubeChannel ->
                        ChannelFeedActivity.start(activity, tubeChannel)
                    }
                }
            }
        }
    }

    override fun bindData() {
        super.bindData()
        ImageBinder.bind(coverView, tubeInfo?.mTubeId, TubeUtils.getCoverUrls(tubeInfo),
                PhotoImageSize.QUARTILE_SCREEN, 0, TubeUtils.shouldShowLabel(tubeInfo), 8)

        seriesName.text = tubeInfo?.mName
        // The status text starts with " | ". A finished series shows the total-count template, for
        // example 12 for mTotalEpisodeCount 12, or 0 when the count is null. An unfinished series
        // shows the updated-to template only if mLastEpisodeName is non-empty; otherwise the text
        // stays empty.
        val episodeUpdateStatus = SpannableStringBuilder()
        tubeInfo?.let {
            if (it.isFinished) {
                episodeUpdateStatus.append(" | ${String.format(getString(TubeResources.ResourceString.tube_all_count_template), (tubeInfo?.mTotalEpisodeCount
                        ?: 0L).toString())}")
            } else {
                if (!tubeInfo?.mLastEpisodeName.isNullOrEmpty()) {
                    episodeUpdateStatus.append(" | ${String.format(getString(TubeResources.ResourceString.tube_updated_to_template), tubeInfo?.mLastEpisodeName)}")
                }
            }
        }
        // A null view count is formatted as 0, and the play-count text goes into the author view.
        val viewCount: Long = tubeInfo?.mViewCount ?: 0
        tvTubeAuthor.text =
                resources?.getString(TubeResources.ResourceString.tube_play_count_template, NumberFormatter.format(viewCount)).toString()
        tvTubeEpisode.text = episodeUpdateStatus

        // The tag is hidden when there is no first channel. A missing name shows blank text, and a
        // missing colour falls back to the fixed hex value.
        if (tubeInfo?.firstChannel == null) {
            tubeTagView.visibility = View.GONE
        } else {
            tubeTagView.visibility = View.VISIBLE
            this.tubeTagView.text = tubeInfo?.firstChannel?.mName ?: ""
            this.tubeTagView.setTextColor(Color.parseColor(tubeInfo?.firstChannel?.mColor
                    ?: "#FA6400"))
        }


        tvTubeDesc.text = tubeInfo?.mDescription
        // With no last-seen episode, the watch line shows the first episode's name. Otherwise it
        // uses the watch-to template with the last-seen episode's name.
        if (tubeInfo?.mLastSeenEpisode == null) {
            watchInfoView.text = tubeInfo?.mFirstEpisode?.mEpisodeName
        } else {
            tubeInfo?.mLastSeenEpisode?.let {
                watchInfoView.text = String.format(getString(TubeResources.ResourceString.tube_watch_to_template), it.mEpisodeName)
            }
        }
    }

    private val coverView: KwaiImageView
        get() = this.cover

    private val watchInfoView: TextView
        get() = this.watchInfo


    private val tubeTagView: TextView
        get() = this.tubeTag


    companion object {
        /**
         * Needs both tubeInfo and the presenter's activity. It logs the click before the null
         * check on mTubeId, so a null ID is still logged but does not navigate.
         */
        fun openTubeDetail(presenter: UserTubeItemPresenter) {
            presenter.tubeInfo?.let { info ->
                (presenter.activity)?.let { activity ->
                    TubeLogger.logItemClick("我的作品")
                    TubeUtils.openSeriesDetail(activity, info.mTubeId ?: return)
                }

            }
        }
    }

}
