/*
 * Binds one recommended series item, showing its cover, title, view count and a description line,
 * and makes a cover tap open a detail screen for one episode. onBind reports the item as shown to
 * the logger and adapter, then calls bindContent. bindContent picks the last-seen episode, or else
 * the first episode, for the description and tap target. It then subscribes to
 * TubeLastSeenEpisodeChange so that a later change for the same tube id rewrites the description,
 * cover and tap target. tubeInfo and adapter are set from outside before binding, and every
 * subscription is handed to addDisposable.
 */
package com.velbeno.gifshow.details.slideplay.item.tube

import android.widget.TextView
import com.kuaishou.android.feed.config.PhotoImageSize
import com.kuaishou.android.toast.ToastAnimations
import com.velbeno.gifshow.detail.PhotoDetailActivity.PhotoDetailParam
import com.velbeno.gifshow.detail.event.TubeLastSeenEpisodeChange
import com.velbeno.gifshow.details.R
import com.velbeno.gifshow.details.slideplay.TubeDetailActivity
import com.velbeno.gifshow.details.tube.TubeUtils
import com.velbeno.gifshow.image.KwaiImageView
import com.velbeno.gifshow.kottor.BasePresenter
import com.velbeno.gifshow.tube.TubeInfo
import com.velbeno.gifshow.util.ImageBinder
import com.velbeno.gifshow.util.rx.EventBus
import com.velbeno.utility.NumberFormatter
import io.reactivex.android.schedulers.AndroidSchedulers

class TubeSimilarPresenter : BasePresenter() {

    /**
     * Both fields are nullable; while tubeInfo is null, onBind binds no content and the show
     * callbacks do nothing.
     */
    @JvmField var tubeInfo: TubeInfo? = null
    @JvmField var adapter: TubeInfoAdapter? = null

    private val mCover by bindView<KwaiImageView>(R.id.episode_cover)
    private val mName by bindView<TextView>(R.id.episode_name)
    private val mView by bindView<TextView>(R.id.views)
    private val mDescription by bindView<TextView>(R.id.tube_description)

    override fun onBind() {
        super.onBind()
        // Reports the show at bind time only when the fragment is user-visible; the subscription
        // below reports again on every TubeItemPlaceholder event, whatever the visibility.
        if (TubeRecoFragment.isUserVisible()) {
            tubeInfo?.let {
                TubeLogger.logTubeReco(it, it.mPosition)
                adapter?.onItemShow(it, it.mPosition)
            }
        }
        addDisposable(
            EventBus.observe(TubeItemPlaceholder::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    tubeInfo?.let {
                        TubeLogger.logTubeReco(it, it.mPosition)
                        adapter?.onItemShow(it, it.mPosition)
                    }
                }, {})
        )
        tubeInfo?.let {
            bindContent(it)
        }
    }

    private fun bindContent(info: TubeInfo) {
        val lastSeenEpisode = info.mLastSeenEpisode
        // A non-null last-seen episode wins: the description uses the watch-to template with its
        // name, and the cover opens that episode; otherwise the first episode's name and photo are
        // used.
        if (lastSeenEpisode != null) {
            // user history
            mDescription.text = String.format(getString(R.string.tube_watch_to_template),
                info.mLastSeenEpisode?.mEpisodeName)
            // mLastSeenEpisode is read again at tap time, so the episode opened is the one current
            // when tapped, and nothing starts if it has no photo id.
            mCover.setOnClickListener {
                adapter?.onItemClick(info, info.mPosition)
                TubeLogger.logPlayPhoto(info, recommendTitle, info.mPosition)
                val episode = info.mLastSeenEpisode
                episode?.mPhotoId?.let { photoId ->
                    TubeDetailActivity.start(
                        PhotoDetailParam(photoId, activity)
                            .setEnableLazyLoad(false)
                    )
                }
            }
        } else {
            // first episode
            mDescription.text = info.mFirstEpisode?.mEpisodeName
            mCover.setOnClickListener {
                adapter?.onItemClick(info, info.mPosition)
                val episode = info.mFirstEpisode
                episode?.mPhotoId?.let { photoId ->
                    TubeDetailActivity.start(
                        PhotoDetailParam(photoId, activity)
                            .setEnableLazyLoad(false)
                    )
                }
            }
        }
        updateCover(info)
        info.mName?.let {
            mName.text = it
        }

        // The text is the label string, one space, then the count as formatted by NumberFormatter.
        val viewCount = info.mViewCount
        mView.text = "${getString(R.string.tube_tag_view_count)} ${NumberFormatter.format(viewCount)}"

        addDisposable(
            EventBus.observe(TubeLastSeenEpisodeChange::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Events with no tubeMeta, or for another tube id, are dropped, so only the
                    // presenter showing the same series reacts.
                    val tubeMeta = it.tubeMeta ?: return@subscribe
                    if (tubeMeta.mTubeInfo.mTubeId != info.mTubeId) return@subscribe
                    tubeMeta.mTubeEpisodeInfo.mEpisodeName?.let {
                        mDescription.text =
                            String.format(getString(R.string.tube_watch_to_template), it)
                    }
                    updateCover(tubeMeta.mTubeInfo)
                    // An offline episode only shows the offline tip and leaves the current cover
                    // listener in place; otherwise, given a photo id, the listener is replaced so
                    // that taps open the new episode.
                    if (tubeMeta.mTubeEpisodeInfo?.isOffline() == true) {
                        ToastAnimations.makeRes(R.string.tube_episode_offline_tips)
                    } else {
                        tubeMeta.mTubeEpisodeInfo?.mPhotoId?.let { photoId ->
                            mCover.setOnClickListener {
                                adapter?.onItemClick(info, info.mPosition)
                                // This listener starts the activity only while activity is
                                // non-null.
                                activity?.let {
                                    TubeDetailActivity.start(
                                        PhotoDetailParam(photoId, it)
                                            .setEnableLazyLoad(false)
                                    )
                                }
                            }
                        }
                    }
                }, {})
        )
    }

    /**
     * Binds the cover through ImageBinder using the tube id, the cover URLs from TubeUtils, the
     * small image size, a background color resource and the picture-label flag.
     */
    private fun updateCover(tubeInfo: TubeInfo) {
        ImageBinder.bind(
            mCover,
            tubeInfo.mTubeId,
            TubeUtils.getCoverUrls(tubeInfo),
            PhotoImageSize.SMALL,
            R.color.tube_cover_background,
            TubeUtils.isPicLabelShown(tubeInfo)
        )
    }

    companion object {
        /**
         * Passed as the title to logPlayPhoto, and used only in the last-seen tap path.
         */
        private var recommendTitle: String = "推荐剧集"
    }
}
