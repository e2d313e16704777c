/*
 * Binds one recommended tube card (cover, name, view count and a description) and makes the cover
 * click open an episode by photo id. The description and click target come from the last-seen
 * episode if there is one, otherwise from the first episode. onBind reports the item as shown,
 * either right away when the recommend list is visible or whenever an ItemConstants event arrives
 * on the event bus. A second bus subscription rebinds the description, cover and click target when
 * a TubeLastSeenEpisodeChange event names the same tube id. Both subscriptions are registered through
 * addDisposable.
 */
package com.velbeno.gifshow.tube2.slideplay.item.recommend

import android.widget.TextView
import com.kuaishou.android.feed.config.PhotoImageSize
import com.kuaishou.android.toast.ToastUtil
import com.velbeno.gifshow.image.KwaiImageView
import com.velbeno.gifshow.kottor.BaseCardPresenter
import com.velbeno.gifshow.tube.TubeInfo
import com.velbeno.gifshow.tube2.TubeResources
import com.velbeno.gifshow.tube2.image.TubeImageBinder
import com.velbeno.gifshow.tube2.slideplay.TubeDetailLauncher
import com.velbeno.gifshow.detail.event.TubeLastSeenEpisodeChange
import com.velbeno.gifshow.tube2.utils.TubeUtils
import com.velbeno.gifshow.tube2.utils.isTrue
import com.velbeno.gifshow.util.rx.EventBus
import com.velbeno.utility.NumberFormatter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class TubeEpisodeItemPresenter : BaseCardPresenter() {
    private val mCover: KwaiImageView by bindView(TubeResources.IdResources.episode_cover)
    private val mName: TextView by bindView(TubeResources.IdResources.episode_name)
    private val mView: TextView by bindView(TubeResources.IdResources.views)
    private val mDescription: TextView by bindView(TubeResources.IdResources.tube_description)

    /**
     * Must be set before onBind; when it is null, only the ItemConstants subscription is made, and
     * its callback then does nothing.
     */
    @JvmField
    var tubeInfo: TubeInfo? = null
    /**
     * Receives shown and clicked callbacks with the tube and its mPosition; when it is null, no
     * callbacks are made.
     */
    @JvmField
    var listener: TubeInfoAdapter? = null

    companion object {
        /**
         * Passed as the title to the play logger, but only by the click in the last-seen branch.
         */
        private val RECOMMEND_TITLE = "推荐剧集"
    }

    protected override fun onBind() {
        super.onBind()
        // The show report is sent at bind time only while the recommend list is shown; otherwise
        // it waits for an ItemConstants event.
        if (TubeRecommendFragment.shown) tubeInfo?.let {
            trackShowSeries(it,it.mPosition)
            listener?.onItemShown(it,it.mPosition)
        }
        // Every ItemConstants event repeats the show report, so one bind can report the same item
        // several times.
        addDisposable(EventBus.observe(ItemConstants::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    tubeInfo?.let {
                        trackShowSeries(it,it.mPosition)
                        listener?.onItemShown(it,it.mPosition)
                    }
                }, IgnoreEventConsumer))
        tubeInfo?.let {
            // With a last-seen episode, the description fills the watch-to template with that
            // episode's name. Without one, it shows the first episode's name, and a click does not
            // log a play.
            if (it.mLastSeenEpisode != null) {
                mDescription.text = String.format(getString(TubeResources.string.tube_watch_to_template),
                        it.mLastSeenEpisode?.mEpisodeName)
                mCover.setOnClickListener { _ ->
                    listener?.onItemClicked(it,it.mPosition)
                    trackPlayPhoto(it, RECOMMEND_TITLE,it.mPosition)
                    // When the episode has no photo id, a click only notifies the listener and
                    // logger and launches nothing.
                    if (it.mLastSeenEpisode?.mPhotoId != null) {
                        TubeDetailLauncher.launchWithId(activity, it.mLastSeenEpisode?.mPhotoId!!)
                    }
                }
            } else {
                mDescription.text = it?.mFirstEpisode?.mEpisodeName
                mCover.setOnClickListener { _ ->
                    listener?.onItemClicked(it,it.mPosition)
                    if (it.mFirstEpisode?.mPhotoId != null) {
                        TubeDetailLauncher.launchWithId(activity, it.mFirstEpisode?.mPhotoId!!)
                    }
                }
            }
            bindCover(it)
            it.mName?.let {
                mName.text = it
            }
            view_count@ run {
                val viewCount = it.mViewCount
                // The label and the formatted count are joined with a single space.
                mView.text = getString(TubeResources.string.tube_tag_view_count) + " " + NumberFormatter.formatCount(viewCount)
            }
            // Refresh the description and the click target when an episode of this tube was watched
            addDisposable(EventBus.observe(TubeLastSeenEpisodeChange::class.java)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ event ->
                        event.tubeMeta?.let { meta ->
                            if (meta.mTubeInfo.mTubeId.equals(it.mTubeId)) {
                                meta.mTubeEpisodeInfo.mEpisodeName?.let {
                                    mDescription.text =String.format(getString(TubeResources.string.tube_watch_to_template),
                                            it)
                                }
                                bindCover(meta.mTubeInfo)
                                // For an offline episode, the description and cover are already
                                // updated, but a toast is shown and the earlier click listener
                                // stays in place.
                                if (meta.mTubeEpisodeInfo?.isOffline().isTrue()) {
                                    ToastUtil.show(TubeResources.string.tube_episode_offline_tips)
                                    return@subscribe
                                }
                                // This replaces the earlier click listener. It logs no play and
                                // launches only while activity is non-null.
                                meta.mTubeEpisodeInfo?.mPhotoId?.let { photoId ->
                                mCover.setOnClickListener { _ ->
                                    listener?.onItemClicked(it,it.mPosition)
                                    activity?.let {
                                        TubeDetailLauncher.launchWithId(it, photoId)
                                    }
                                }
                            }
                        }
                    }
                }, IgnoreMetaConsumer))
        }
    }

    /**
     * Loads the cover at small size from the URLs TubeUtils builds for this tube, with the label
     * flag also taken from TubeUtils.
     */
    private fun bindCover(it: TubeInfo) {
        TubeImageBinder.bindTubeCover(mCover, it.mTubeId, TubeUtils.getCoverUrls(it),
                PhotoImageSize.SMALL, 0, TubeUtils.shouldShowLabel(it), 8)
    }

    /**
     * This is the error callback of the ItemConstants subscription. accept is empty, so an error
     * ends that stream without any handling.
     */
    private object IgnoreEventConsumer: Consumer<Any> {
        override fun accept(event: Any?) {
        }
    }

    /**
     * This is the error callback of the last-seen subscription and, like the one above, it ignores
     * the error.
     */
    private object IgnoreMetaConsumer: Consumer<Any> {
        override fun accept(event: Any?) {
        }
    }
}
