/*
 * Binds one followed tube series to a list row: cover, updated-to label, uploader avatar, name,
 * watched-to label and update time. Click handlers log through TubeLogHelper and open the player,
 * the series detail or the uploader's profile. bindTube first takes the row position from
 * positionProvider, since every handler logs it. It also subscribes to TubeLastSeenEpisodeChange
 * on the main thread, so a change to this tube's last-seen episode updates the watch label and
 * cover click without a rebind; addDisposable holds that subscription.
 */
package com.velbeno.gifshow.tube2.follow

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.kuaishou.android.feed.config.PhotoImageSize
import com.smile.gifshow.annotation.injector.Holder
import com.velbeno.gifshow.detail.event.TubeLastSeenEpisodeChange
import com.velbeno.gifshow.image.KwaiImageView
import com.velbeno.gifshow.image.tools.HeadImageSize
import com.velbeno.gifshow.kottor.BasePresenter
import com.velbeno.gifshow.tube2.R
import com.velbeno.gifshow.tube2.model.response.TubeResponse
import com.velbeno.gifshow.tube2.player.TubePlayerLauncher
import com.velbeno.gifshow.tube2.profile.user.UserProfileActivity
import com.velbeno.gifshow.tube2.utils.TubeUtils
import com.velbeno.gifshow.util.ImageBinder
import com.velbeno.gifshow.util.TimeFormatter
import com.velbeno.gifshow.util.rx.EventBus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class FollowTubeItemPresenter : BasePresenter() {
    private val mCover: KwaiImageView by bindView(R.id.follow_tab_cover)
    private val mUpdataNum: TextView by bindView(R.id.follow_tab_update_num)
    private val mAvatar: KwaiImageView by bindView(R.id.follow_tab_avatar)
    private val mTubeName: TextView by bindView(R.id.follow_tab_tube_name)
    private val mWatchNum: TextView by bindView(R.id.follow_tab_watch_num)
    private val mTime: TextView by bindView(R.id.follow_tab_time)
    private val mTubeDetail: ConstraintLayout by bindView(R.id.follow_tab_tube_detail)

    /**
     * When item or its mTube is null, bindTube returns right after super.bindTube and binds
     * nothing.
     */
    var item: TubeResponse? = null
    var positionProvider: Holder<Int>? = null
    /**
     * -1 until positionProvider yields a value; click handlers read it when clicked, not when
     * bound.
     */
    private var position = -1

    override fun bindTube() {
        super.bindTube()
        val tubeInfo = item?.mTube ?: return
        val pos = positionProvider
        // A null Holder or a null value inside it leaves position as it was.
        if (pos != null) {
            pos.get()?.let { position = it }
        }
        // When the user has a last-seen episode the latest episode's photo id is used, otherwise
        // the first episode's; a missing id becomes an empty string.
        val photoId = if (tubeInfo.mLastSeenEpisode != null) {
            tubeInfo.mLastEpisode?.mPhotoId ?: ""
        } else {
            tubeInfo.mFirstEpisode?.mPhotoId ?: ""
        }
        val lastEpisode = tubeInfo.mLastEpisode
        // The cover image and its click handler are set only when a latest episode exists.
        if (lastEpisode != null) {
            ImageBinder.bind(getCoverView(), lastEpisode.mPhotoId, lastEpisode.mCoverUrls, PhotoImageSize.MIDDLE,
                0, lastEpisode.shouldShowPicLabel(), 8
            )

            getCoverView().setOnClickListener {
                val you_follow = getString(R.string.you_follow)
                TubeLogHelper.reportPlayPhoto(tubeInfo, position, you_follow)
                val activity = activity
                if (activity != null) {
                    // Example: last seen "Ep 3", latest "Ep 5", so the player gets the last-seen
                    // episode as well; equal names or no last-seen name launch with photoId alone.
                    if (tubeInfo.mLastSeenEpisode?.mEpisodeName != null && tubeInfo.mLastSeenEpisode?.mEpisodeName
                        != lastEpisode.mEpisodeName
                    ) {
                        TubePlayerLauncher.launch(activity, photoId, tubeInfo.mLastSeenEpisode)
                        return@setOnClickListener
                    }
                    TubePlayerLauncher.launch(activity, photoId)
                }
            }
        }
        // Every bindTube call adds another subscription; events for other tube ids are ignored,
        // and the empty error Consumer swallows stream errors.
        addDisposable(EventBus.observe(TubeLastSeenEpisodeChange::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<TubeLastSeenEpisodeChange> { event: TubeLastSeenEpisodeChange ->
                val meta = event.tubeMeta
                if (meta.mTubeInfo.mTubeId == tubeInfo.mTubeId) {
                    val episodeName = meta.mTubeEpisodeInfo.mEpisodeName
                    if (episodeName != null) {
                        // Shows the episode name from the event, not the one stored on tubeInfo.
                        getWatchNumView().text = String.format(
                            getString(R.string.tube_watch_to_template),
                            episodeName
                        )
                    }
                    val mTubeEpisodeInfo = meta.mTubeEpisodeInfo
                    if (mTubeEpisodeInfo != null) {
                        val photoId2 = tubeInfo.mLastEpisode?.mPhotoId
                        if (photoId2 != null) {
                            // Replaces the cover handler set above. It uses the latest episode's
                            // photo id and launches plainly when the event's episode name equals
                            // the tube's latest episode name, otherwise with the event's episode.
                            getCoverView().setOnClickListener {
                                val you_follow = getString(R.string.you_follow)
                                TubeLogHelper.reportPlayPhoto(tubeInfo, position, you_follow)
                                val activity = activity
                                if (activity != null) {
                                    if (tubeInfo.mLastEpisodeName == mTubeEpisodeInfo.mEpisodeName) {
                                        TubePlayerLauncher.launch(activity, photoId2)
                                    } else {
                                        TubePlayerLauncher.launch(activity, photoId2, mTubeEpisodeInfo)
                                    }
                                }
                            }
                        }
                    }
                }
            }, Consumer<Throwable> { }))
        val tubeId = tubeInfo.mTubeId

        // Detail clicks on both the detail block and the name need a tube id and an activity at
        // bind time; the activity captured here is the one used on click.
        if (tubeId != null) {
            val context = activity
            if (context != null) {
                mTubeDetail.setOnClickListener {
                    val you_follow = getString(R.string.you_follow)
                    TubeLogHelper.reportClickTag(tubeInfo, position, you_follow)
                    TubeUtils.openSeriesDetail(context, tubeId)
                }
                getTubeNameView().setOnClickListener {
                    val you_follow = getString(R.string.you_follow)
                    TubeLogHelper.reportClickTag(tubeInfo, position, you_follow)
                    TubeUtils.openSeriesDetail(context, tubeId)
                }
            }
        }
        val lastEpisodeName = tubeInfo.mLastEpisodeName
        if (lastEpisodeName != null) {
            // Left unchanged when there is no latest episode name.
            mUpdataNum.text = String.format(
                getString(R.string.tube_updated_to_template),
                lastEpisodeName
            )
        }

        // The avatar and its profile click are bound only when the user has avatars; the profile
        // opens only if the user id is non-null at click time.
        if (tubeInfo.mUser?.mAvatars != null) {
            ImageBinder.bind(getAvatarView(), tubeInfo.mUser, HeadImageSize.MIDDLE)
            getAvatarView().setOnClickListener {
                val you_follow = getString(R.string.you_follow)
                TubeLogHelper.reportClickProfile(tubeInfo, position, you_follow)
                val context2 = activity
                if (context2 != null) {
                    val user = tubeInfo.mUser?.id;
                    if (user != null) {
                        UserProfileActivity.Launcher.start(context2, user)
                    }
                }
            }
        }
        tubeInfo.mName?.let {
            getTubeNameView().text = it
        }
        // No last-seen episode name shows the no-watch string; otherwise the watched-to template
        // gets that name, as the event handler above does later.
        if (tubeInfo.mLastSeenEpisode?.mEpisodeName == null) {
            mWatchNum.text = getString(R.string.tube_no_watch)
        } else {
            mWatchNum.text = String.format(
                getString(R.string.tube_watch_to_template),
                tubeInfo.mLastSeenEpisode.mEpisodeName
            )
        }
        // The text is left unchanged when no update time is present.
        tubeInfo.mUpdataTime?.let {
            mTime.text=TimeFormatter.format(getContext(),it)
        }
    }

    /**
     * These accessors return the same views as the fields; the event handler and click setup reach
     * the views through them.
     */
    private fun getCoverView(): KwaiImageView = mCover

    private fun getAvatarView(): KwaiImageView = mAvatar

    private fun getTubeNameView(): TextView = mTubeName

    private fun getWatchNumView(): TextView = mWatchNum

    companion object
}
