/*
 * Binds one series card from the injected feedItem: cover, last-watched badge, name, author,
 * episode status line, channel tag and description. onBind caches the item's tube as tubeInfo,
 * which every helper and click handler reads later, and wires three tap targets: the card opens
 * the series detail, the cover plays an episode and the tag opens the channel feed. It also
 * listens for TubeLastSeenEpisodeChange events for the same tube id, writes the new episode into
 * tubeInfo and redraws the cover and badge through the same helpers used on bind.
 */
package com.velbeno.gifshow.tube2.series

import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.eldero.tubelog.kanas.ActionLogger
import com.kuaishou.android.feed.config.PhotoImageSize
import com.smile.gifshow.annotation.injector.ValueHolder
import com.kwai.async.AppSchedulers
import com.velbeno.gifshow.image.KwaiImageView
import com.velbeno.gifshow.kottor.BaseCardPresenter
import com.velbeno.gifshow.tube.TubeInfo
import com.velbeno.gifshow.tube2.R
import com.velbeno.gifshow.tube2.image.TubeImageBinder
import com.velbeno.gifshow.tube2.log.TubeRequests
import com.velbeno.gifshow.tube2.feed.ChannelFeedActivity
import com.velbeno.gifshow.tube2.model.response.TubeFeedItem
import com.velbeno.gifshow.tube2.slideplay.TubeDetailLauncher
import com.velbeno.gifshow.detail.event.TubeLastSeenEpisodeChange
import com.velbeno.gifshow.tube2.utils.TubeUtils
import com.velbeno.gifshow.util.firstChannel
import com.velbeno.gifshow.util.rx.EventBus
import io.reactivex.functions.Consumer

class SeriesInfoCardView : BaseCardPresenter() {

    private val coverView: KwaiImageView by bindView(R.id.cover)
    private val watchInfoContainer: FrameLayout by bindView(R.id.watch_info_layout)
    private val watchInfoView: TextView by bindView(R.id.watch_info)
    private val seriesNameView: TextView by bindView(R.id.series_name)
    private val authorNameView: TextView by bindView(R.id.tv_tube_author)
    private val tubeInfoView: TextView by bindView(R.id.tv_tube_episode)
    private val tubeTagView: TextView by bindView(R.id.tube_tag)
    private val tubeDescView: TextView by bindView(R.id.tv_tube_desc)
    private val layoutContainer: View by bindView(R.id.item_view)

    @JvmField
    var feedItem: TubeFeedItem? = null

    @JvmField
    var positionAccessor: ValueHolder<Int>? = null

    /**
     * Snapshot of feedItem?.tube taken at bind time; the listeners below read this field when
     * tapped, so they act on whatever was bound last.
     */
    private var tubeInfo: TubeInfo? = null

    override fun onBind() {
        super.onBind()
        tubeInfo = feedItem?.tube

        // Both helpers read tubeInfo, so it must be assigned before these calls.
        bindCover()
        bindLastSeen()


        seriesNameView.text = tubeInfo?.mName

        tubeInfo?.let {
            authorNameView.text = tubeInfo?.mUser?.mName ?: ""
        }

        tubeInfo?.let {
            // The status line starts with a " | " separator; a finished series shows its total
            // episode count and an ongoing one its latest episode name, each through a format
            // resource.
            val string = StringBuilder(" | ")
            string.append(
                if (it.isFinished) {
                    String.format(getString(R.string.tube_square_all_photo_count), it.mTotalEpisodeCount)
                } else {
                    String.format(getString(R.string.tube_square_cell_updated_to), it.mLastEpisodeName)
                }
            )
            tubeInfoView.text = string.toString()
        }

        val channel = tubeInfo?.firstChannel
        // The tag is hidden for tubes without a channel; when it is shown, a missing colour falls
        // back to the literal #FA6400.
        if (channel == null) {
            tubeTagView.visibility = View.GONE
        } else {
            tubeTagView.visibility = View.VISIBLE
            tubeTagView.text = tubeInfo?.firstChannel?.mName ?: ""
            tubeTagView.setTextColor(Color.parseColor(tubeInfo?.firstChannel?.mColor ?: "#FA6400"))
        }

        // Cleared first, so it stays empty when the tube has no description.
        tubeDescView.text = ""
        tubeInfo?.mDescription?.let {
            tubeDescView.text = it
        }


        // A card tap logs CLICK_TUBE_INFO and opens the series detail for the cached tube id.
        layoutContainer.setOnClickListener {
            activity?.let {
                ActionLogger.logAction("CLICK_TUBE_INFO")
                TubeUtils.openSeriesDetail(it, tubeInfo?.mTubeId)
            }
        }


        // A cover tap resumes from the last-seen episode when there is one and otherwise starts at
        // the first episode; tubeInfo is read at tap time, so an event that updated
        // mLastSeenEpisode changes the target.
        coverView.setOnClickListener {
            activity?.let {
                val recommendTube = getString(R.string.recommend_tube)
                TubeRequests.logPlayPhotoContentType(recommendTube)
                if (tubeInfo?.mLastSeenEpisode == null) {
                    tubeInfo?.mFirstEpisode?.let { episode -> TubeDetailLauncher.launchWithId(it, episode.mPhotoId) }
                } else {
                    TubeDetailLauncher.launchWithId(it, tubeInfo?.mLastSeenEpisode!!.mPhotoId)
                }
            }
        }

        // Opens the channel feed only when an activity, a tube and a channel are all present.
        tubeTagView.setOnClickListener {
            activity?.let { activity ->
                tubeInfo?.let {
                    val channel = it.firstChannel
                    channel?.let {
                        ChannelFeedActivity.start(activity, it)
                    }
                }
            }
        }

        // The tube-id filter runs before the switch to the main scheduler, so events for other
        // tubes are dropped on the emitting thread.
        addDisposable(EventBus.observe(TubeLastSeenEpisodeChange::class.java).filter { it.tubeMeta.mTubeInfo.mTubeId == tubeInfo?.mTubeId }
                .observeOn(AppSchedulers.MAIN)
                .subscribe({
                    // The event's episode replaces mLastSeenEpisode in the shared tubeInfo, so a
                    // later cover tap launches that episode too.
                    tubeInfo?.apply {
                        this.mLastSeenEpisode = it.tubeMeta.mTubeEpisodeInfo
                    }
                    bindCover()
                    bindLastSeen()
                }, NoOpConsumer()))
    }

    /**
     * Redraws the cover from tubeInfo's cover urls at quartile-screen size, with label visibility
     * decided by TubeUtils.shouldShowLabel.
     */
    private fun bindCover() {
        TubeImageBinder.bindTubeCover(
                coverView,
                tubeInfo?.mTubeId,
                TubeUtils.getCoverUrls(tubeInfo),
                PhotoImageSize.QUARTILE_SCREEN,
                0,
                TubeUtils.shouldShowLabel(tubeInfo),
                8
        )
    }

    /**
     * The badge is visible only when there is a last-seen episode, and its text is filled from
     * that episode's name through a format resource; calling this again after an event keeps the
     * badge in step.
     */
    private fun bindLastSeen() {
        if (tubeInfo?.mLastSeenEpisode == null) {
            watchInfoContainer.visibility = View.GONE
        } else {
            watchInfoContainer.visibility = View.VISIBLE
        }
        tubeInfo?.mLastSeenEpisode?.let {
            watchInfoView.text = String.format(getString(R.string.tube_watch_to_template), it.mEpisodeName)
        }
    }

    /**
     * Error consumer for the last-seen subscription; whatever it receives is discarded.
     */
    class NoOpConsumer : Consumer<Any> {
        override fun accept(t: Any) {
            // nothing to do
        }
    }

}
