/*
 * Fills one series card with its cover, last-watched label, name, author, episode status, channel
 * tag and description, and wires taps on the card, cover and tag. onBind copies feedItem's tube
 * into tubeInfo, which every later step and click handler reads, then subscribes to
 * last-seen-episode events. An event for the same series writes the new episode into that shared
 * TubeInfo and re-runs bindCover and bindWatchInfo, so only the cover and the watch label refresh.
 */
package com.velbeno.gifshow.tube2.series

import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.kuaishou.android.feed.config.PhotoImageSize
import com.eldero.tubelog.kanas.ActionLogger
import com.kwai.async.AppSchedulers
import com.smile.gifshow.annotation.injector.Holder
import com.velbeno.gifshow.detail.event.TubeLastSeenEpisodeChange
import com.velbeno.gifshow.image.KwaiImageView
import com.velbeno.gifshow.kottor.BasePresenter
import com.velbeno.gifshow.log.TubeLogger
import com.velbeno.gifshow.tube.TubeInfo
import com.velbeno.gifshow.tube2.TubeResources
import com.velbeno.gifshow.tube2.feed.ChannelFeedActivity
import com.velbeno.gifshow.tube2.model.response.TubeFeedItem
import com.velbeno.gifshow.tube2.utils.TubeUtils
import com.velbeno.gifshow.tube2.image.TubeImageBinder
import com.velbeno.gifshow.util.firstChannel
import com.velbeno.gifshow.util.rx.EventBus
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate

class SeriesInfoPresenter : BasePresenter() {
    @JvmField
    var feedItem: TubeFeedItem? = null

    @JvmField
    var position: Holder<Int>? = null
    private var tubeInfo: TubeInfo? = null

    private val coverView by bindView<KwaiImageView>(TubeResources.ResourceId.cover)
    private val watchInfoContainer by bindView<FrameLayout>(TubeResources.ResourceId.watch_info_layout)
    private val watchInfoView by bindView<TextView>(TubeResources.ResourceId.watch_info)
    private val seriesNameView by bindView<TextView>(TubeResources.ResourceId.series_name)
    private val authorNameView by bindView<TextView>(TubeResources.ResourceId.tv_tube_author)
    private val tubeInfoView by bindView<TextView>(TubeResources.ResourceId.tv_tube_episode)
    private val tubeTagView by bindView<TextView>(TubeResources.ResourceId.tube_tag)
    private val tubeDescView by bindView<TextView>(TubeResources.ResourceId.tv_tube_desc)
    private val layoutContainer by bindView<View>(TubeResources.ResourceId.item_view)

    override fun onBind() {
        super.onBind()
        // Each bind re-reads the item, so the click handlers and the event filter below see the
        // series from the most recent bind.
        tubeInfo = feedItem?.tube
        bindCover()
        bindWatchInfo()

        seriesNameView.text = tubeInfo?.mName
        tubeInfo?.let { tubeInfo ->
            authorNameView.text = tubeInfo.mUser?.mName ?: ""
            // A finished series shows its total episode count and an unfinished one shows the name
            // of its latest episode, both after a " | " separator.
            tubeInfoView.text = " | " + if (tubeInfo.isFinished) String.format(getString(TubeResources.ResourceString.tube_square_all_photo_count), tubeInfo.mTotalEpisodeCount)
            else
                String.format(getString(TubeResources.ResourceString.tube_square_cell_updated_to), tubeInfo.mLastEpisodeName)
        }
        if (tubeInfo?.firstChannel == null) {
            tubeTagView.visibility = View.GONE
        } else {
            tubeTagView.visibility = View.VISIBLE
            tubeTagView.text = tubeInfo?.firstChannel?.mName ?: ""
            // When the channel has no color, the fixed fallback color string is parsed instead.
            tubeTagView.setTextColor(Color.parseColor(tubeInfo?.firstChannel?.mColor ?: "#FA6400"))
        }
        // A null description clears the text, so a reused view shows no old description.
        tubeDescView.text = ""
        tubeInfo?.mDescription?.let {
            tubeDescView.text = it
        }

        layoutContainer.setOnClickListener {
            val activity = activity ?: return@setOnClickListener
            ActionLogger.logAction("CLICK_TUBE_INFO")
            TubeUtils.openSeriesDetail(activity, tubeInfo?.mTubeId)
        }
        // The play is logged only when series info exists, but playLastEpisode is called either
        // way, with a null tubeInfo if it is missing.
        coverView.setOnClickListener {
            val activity = activity ?: return@setOnClickListener
            tubeInfo?.let {
                val sourceId = getString(TubeResources.ResourceString.recommend_tube)
                TubeLogger.reportPlayTube(sourceId, it)
            }
            TubeUtils.playLastEpisode(activity, tubeInfo)
        }
        tubeTagView.setOnClickListener {
            val activity = activity ?: return@setOnClickListener
            tubeInfo?.let { tubeInfo ->
                val channel = tubeInfo?.firstChannel ?: return@setOnClickListener
                ChannelFeedActivity.start(activity, channel)
            }
        }

        // The filter runs before observeOn, on whatever thread posts the event. Events for other
        // series ids are dropped.
        addDisposable(EventBus.observe(TubeLastSeenEpisodeChange::class.java)
                .filter(Predicate { it.tubeMeta.mTubeInfo.mTubeId == tubeInfo?.mTubeId })
                .observeOn(AppSchedulers.MAIN)
                .subscribe(Consumer {
                    // tubeInfo is the same object as feedItem's tube, so this assignment also
                    // changes what feedItem holds.
                    tubeInfo?.mLastSeenEpisode = it.tubeMeta.mTubeEpisodeInfo
                    bindCover()
                    bindWatchInfo()
                }, InfoNoopConsumer.instance))
    }

    private fun bindCover() {
        TubeImageBinder.bindTubeCover(coverView, tubeInfo?.mTubeId,
                TubeUtils.getCoverUrls(tubeInfo),
                PhotoImageSize.QUARTILE_SCREEN, 0,
                TubeUtils.shouldShowLabel(tubeInfo),
                8)
    }

    private fun bindWatchInfo() {
        // With no last-seen episode the container is hidden, but its text is left as it was.
        if (tubeInfo?.mLastSeenEpisode == null) {
            watchInfoContainer.visibility = View.GONE
        } else {
            watchInfoContainer.visibility = View.VISIBLE
        }
        tubeInfo?.mLastSeenEpisode?.let { lastSeenEpisode ->
            watchInfoView.text = String.format(getString(TubeResources.ResourceString.tube_watch_to_template), lastSeenEpisode.mEpisodeName)
        }
    }

    /**
     * Error callback of the event subscription, so a failed stream is ignored and stops delivering
     * updates.
     */
    internal class InfoNoopConsumer<T> : Consumer<T> {
        override fun accept(t: T) {}

        companion object {
            val instance = InfoNoopConsumer<Any>()
        }
    }
}
