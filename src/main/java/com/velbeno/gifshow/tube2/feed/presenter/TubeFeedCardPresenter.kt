/*
 * Presents one horizontal tube card. onBind fills the name, author, avatar, description, view
 * count, episode text and cover from the TubeInfo inside feedItem. initListeners routes clicks on
 * the card, avatar, author name and cover to TubeUtils navigation, each followed by a
 * TubeEventReporter call. Every step reads feedItem and positionProvider again through small
 * getters, so listeners set once still act on whichever item is bound now. While bound, a
 * tube-change subscription rewrites the last-seen episode and redraws the cover.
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
import com.velbeno.gifshow.tube2.feed.model.TubeFeedHorizontalTubeWrapper
import com.velbeno.gifshow.tube2.utils.TubeUtils
import com.velbeno.gifshow.tube2.image.TubeImageBinder
import com.velbeno.utility.NumberFormatter
import io.reactivex.functions.Consumer

/**
 * isChannelPage only changes the show event, which then carries an extra CHANNEL_PAGE argument.
 */
class TubeFeedCardPresenter(
    private val isChannelPage: Boolean
) : BasePresenter() {
    private val coverView: KwaiImageView by findView(TubeResources.ResourceId.profile_history_cover)
    private val tubeNameView: TextView by findView(TubeResources.ResourceId.profile_item_tube_name)
    private val avatarView: KwaiImageView by findView(TubeResources.ResourceId.avatar)
    private val authorNameView: TextView by findView(TubeResources.ResourceId.sub_title_author)
    private val episodeView: TextView by findView(TubeResources.ResourceId.tv_tube_episode)
    private val playCountView: TextView by findView(TubeResources.ResourceId.tv_play_count)
    private val descView: TextView by findView(TubeResources.ResourceId.tv_tube_desc)

    /**
     * feedItem, positionProvider and feedListener are plain public fields that may stay null;
     * every use below reaches them through safe calls or defaults.
     */
    @JvmField
    var feedItem: TubeFeedHorizontalTubeWrapper? = null
    @JvmField
    var positionProvider: Holder<Int>? = null
    @JvmField
    var feedListener: TubeFeedListener? = null

    private fun getTubeInfo(): TubeInfo? = feedItem?.tubeInfo

    /**
     * Falls back to -1 when no provider is set or it yields null, so events are still logged with
     * some position.
     */
    private fun getPosition(): Int = positionProvider?.get() ?: -1

    override fun initListeners() {
        super.initListeners()
        view.setOnClickListener {
            // Each guard returns quietly, so a click with no item, no activity or no tube id
            // neither navigates nor logs.
            val tubeInfo = getTubeInfo() ?: return@setOnClickListener
            val activity = activity ?: return@setOnClickListener
            val tubeId = tubeInfo.mTubeId ?: return@setOnClickListener
            TubeUtils.openSeriesDetail(activity, tubeId)
            // Arguments run type label, position, source label, position; every TubeEventReporter
            // call in this class uses that order.
            TubeEventReporter.logClickTubeInfo(getTubeInfo(), getTypeLabel(), getPosition(), getSourceLabel(), getPosition())
        }

        // The avatar and author name have identical handlers; the user id may be null and is
        // passed on as is to both calls.
        avatarView.setOnClickListener {
            val userId = getTubeInfo()?.mUser?.id
            TubeUtils.openUserProfile(activity, userId)
            TubeEventReporter.logClickProfile(getTubeInfo(), getTypeLabel(), getPosition(), getSourceLabel(), getPosition(), userId)
        }

        authorNameView.setOnClickListener {
            val userId = getTubeInfo()?.mUser?.id
            TubeUtils.openUserProfile(activity, userId)
            TubeEventReporter.logClickProfile(getTubeInfo(), getTypeLabel(), getPosition(), getSourceLabel(), getPosition(), userId)
        }

        coverView.setOnClickListener {
            TubeUtils.playLastEpisode(activity, getTubeInfo())
            // Logs the last-seen episode when there is one, else the first episode; a missing
            // photo id is logged as an empty string.
            val episodeInfo = getTubeInfo()?.mLastSeenEpisode ?: getTubeInfo()?.mFirstEpisode
            TubeEventReporter.logPlayPhoto(
                getTubeInfo(),
                getTypeLabel(),
                getPosition(),
                getSourceLabel(),
                getPosition(),
                episodeInfo?.mPhotoId.orEmpty(),
                episodeInfo?.mEpisodeName
            )
            // The listener hears of the click only after navigation and logging, and it is called
            // even when the tube info is null.
            feedListener?.dispatch(getTubeInfo(), getPosition())
        }
    }

    override fun onBind() {
        super.onBind()
        // A missing view count formats as 0, so the count text is always overwritten rather than
        // left over from an earlier item.
        playCountView.text = NumberFormatter.formatNumber(getTubeInfo()?.mViewCount ?: 0L)
        tubeNameView.text = getTubeInfo()?.mName
        authorNameView.text = getTubeInfo()?.mUser?.mName
        TubeImageBinder.bindHeadImage(avatarView, getTubeInfo()?.mUser, HeadImageSize.MIDDLE)
        descView.text = getTubeInfo()?.mDescription
        updateCover()
        // Each change event is stored as the last-seen episode before updateCover runs, so both
        // the redraw and a later cover click use it; the disposable goes to addDisposable for the
        // presenter to release.
        addDisposable(
            TubeUtils.observeTubeChanges(getTubeInfo()).subscribe({ event ->
                getTubeInfo()?.mLastSeenEpisode = event.tubeMeta.mTubeEpisodeInfo
                updateCover()
            }, NoOpConsumer)
        )
        // The show event and enqueue fire on every bind, including when an item is bound again.
        if (isChannelPage) {
            TubeEventReporter.logShowSeries(getTubeInfo(), getTypeLabel(), getPosition(), getSourceLabel(), getPosition(), "CHANNEL_PAGE")
        } else {
            TubeEventReporter.logShowSeries(getTubeInfo(), getTypeLabel(), getPosition(), getSourceLabel(), getPosition())
        }
        feedListener?.enqueue(getTubeInfo(), getPosition())
    }

    /**
     * Shared by onBind and the change subscription; rebuilds the episode text and cover from
     * whatever the tube info holds at call time.
     */
    private fun updateCover() {
        episodeView.text = TubeUtils.buildEpisodeText(getTubeInfo(), false)

        val urls = TubeUtils.getCoverUrls(getTubeInfo())
        TubeImageBinder.bindTubeCover(
            coverView,
            getTubeInfo()?.mTubeId,
            urls,
            PhotoImageSize.QUARTILE_SCREEN,
            0,
            TubeUtils.shouldShowLabel(getTubeInfo())
        );
    }
    /**
     * getTypeLabel and getSourceLabel return the same fixed text; they fill the first and third
     * label slots of each report call.
     */
    private fun getTypeLabel(): String {
        return "横向短剧"
    }
    private fun getSourceLabel(): String {
        return "横向短剧"
    }

    // Errors from the episode event stream are ignored.
    private object NoOpConsumer : Consumer<Any> {
        /**
         * Passing this as the error consumer means a failing stream ends without RxJava treating
         * the error as unhandled.
         */
        override fun accept(value: Any) {
        }
    }

}
