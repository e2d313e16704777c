/*
 * Presents one tube entry with a small cover. onBind fills the name, avatar, view count, episode
 * text and cover from tubeInfo, and initListeners routes clicks on the entry, cover and avatar to
 * TubeUtils navigation plus a TubeEventReporter call. tubeInfo is read directly at each use, so
 * the handlers follow whatever item is assigned later. Binding stops when tubeInfo is null;
 * otherwise a tube-change subscription keeps the last-seen episode and cover current while bound.
 * The bind ends with a show event and feedListener.enqueue.
 */
package com.velbeno.gifshow.tube2.feed.presenter

import android.widget.TextView
import com.kuaishou.android.feed.config.PhotoImageSize
import com.smile.gifshow.annotation.injector.Holder
import com.velbeno.gifshow.image.KwaiImageView
import com.velbeno.gifshow.image.tools.HeadImageSize
import com.velbeno.gifshow.kottor.BasePresenter
import com.velbeno.gifshow.tube.TubeInfo
import com.velbeno.gifshow.tube2.TubeResources
import com.velbeno.gifshow.tube2.feed.TubeEventReporter
import com.velbeno.gifshow.tube2.feed.TubeFeedListener
import com.velbeno.gifshow.tube2.utils.TubeUtils
import com.velbeno.gifshow.tube2.image.TubeImageBinder
import com.velbeno.utility.NumberFormatter
import io.reactivex.functions.Consumer

/**
 * isChannelPage only adds the CHANNEL_PAGE argument to the show event.
 */
class TubeHistoryPresenter(
    private val isChannelPage: Boolean
) : BasePresenter() {
    private val coverView: KwaiImageView by findView(TubeResources.ResourceId.iv_cover)
    private val avatarView: KwaiImageView by findView(TubeResources.ResourceId.avatar)
    private val tubeNameView: TextView by findView(TubeResources.ResourceId.tv_tube_name)
    private val playInfoView: TextView by findView(TubeResources.ResourceId.tv_tube_play_info)
    private val playCountView: TextView by findView(TubeResources.ResourceId.tv_play_count)

    /**
     * Public nullable fields; every use below goes through safe calls or defaults.
     */
    @JvmField
    var tubeInfo: TubeInfo? = null
    @JvmField
    var positionProvider: Holder<Int>? = null
    @JvmField
    var feedListener: TubeFeedListener? = null

    override fun initListeners() {
        super.initListeners()
        view.setOnClickListener {
            // The tube id is read before the activity check, but both must be non-null before the
            // detail page opens and the click is logged.
            val tubeId = tubeInfo?.mTubeId
            val activity = activity ?: return@setOnClickListener
            val tubeId_ = tubeId ?: return@setOnClickListener
            TubeUtils.openSeriesDetail(activity, tubeId_)
            // Arguments run play-info label, position, type label, position, the order kept by
            // every report call in this class.
            TubeEventReporter.logClickTubeInfo(tubeInfo, getPlayInfoLabel(), getPosition(), getTypeLabel(), getPosition())
        }
        coverView.setOnClickListener {
            TubeUtils.playLastEpisode(activity, tubeInfo)

            // Logs the last-seen episode when present, else the first; a missing photo id becomes
            // an empty string.
            val episodeInfo = tubeInfo?.mLastSeenEpisode ?: tubeInfo?.mFirstEpisode
            TubeEventReporter.logPlayPhoto(
                tubeInfo,
                getPlayInfoLabel(),
                getPosition(),
                getTypeLabel(),
                getPosition(),
                episodeInfo?.mPhotoId.orEmpty(),
                episodeInfo?.mEpisodeName
            )
            feedListener?.dispatch(tubeInfo, getPosition())
        }
        // The user id may be null and is passed on unchanged to both the profile opener and the
        // log call.
        avatarView.setOnClickListener {
            val userId = tubeInfo?.mUser?.id
            TubeUtils.openUserProfile(activity, userId)
            TubeEventReporter.logClickProfile(tubeInfo, getPlayInfoLabel(), getPosition(), getTypeLabel(), getPosition(), userId)
        }
    }

    override fun onBind() {
        super.onBind()
        // A null item skips everything after this line, including the subscription, show event and
        // enqueue, so the views keep what they last showed.
        val item = tubeInfo ?: return
        playCountView.text = NumberFormatter.formatNumber(item.mViewCount)
        TubeImageBinder.bindHeadImage(avatarView, item.mUser, HeadImageSize.MIDDLE)
        tubeNameView.text = item.mName
        bindCoverAndInfo()
        // Each change event becomes the last-seen episode before the redraw, so a later cover
        // click logs the new episode.
        addDisposable(
            TubeUtils.observeTubeChanges(tubeInfo).subscribe({ event ->
                tubeInfo?.mLastSeenEpisode = event.tubeMeta.mTubeEpisodeInfo
                bindCoverAndInfo()
            }, NoOpConsumer)
        )
        if (isChannelPage) {
            TubeEventReporter.logShowSeries(tubeInfo, getPlayInfoLabel(), getPosition(), getTypeLabel(), getPosition(), "CHANNEL_PAGE")
        } else {
            TubeEventReporter.logShowSeries(tubeInfo, getPlayInfoLabel(), getPosition(), getTypeLabel(), getPosition())
        }
        feedListener?.enqueue(tubeInfo, getPosition())
    }

    /**
     * Called from onBind and from each change event; reads tubeInfo afresh to set the episode text
     * and the SMALL cover.
     */
    private fun bindCoverAndInfo() {
        playInfoView.text = TubeUtils.buildEpisodeText(tubeInfo, false)

        TubeImageBinder.bindTubeCover(
            coverView,
            tubeInfo?.mTubeId,
            TubeUtils.getCoverUrls(tubeInfo),
            PhotoImageSize.SMALL,
            0,
            TubeUtils.shouldShowLabel(tubeInfo));
    }

    /**
     * Yields -1 when no provider is set or it returns null.
     */
    private fun getPosition(): Int = positionProvider?.get() ?: -1
    /**
     * Both label getters return the same fixed text for the first and third label slots.
     */
    private fun getPlayInfoLabel(): String {
        return "短剧";
    }
    private fun getTypeLabel(): String {
        return "短剧";
    }

    // Errors from the episode event stream are ignored.
    private object NoOpConsumer : Consumer<Any> {
        /**
         * As the error consumer, this lets a failing stream end without RxJava treating the error
         * as unhandled.
         */
        override fun accept(value: Any) {
        }
    }
}
