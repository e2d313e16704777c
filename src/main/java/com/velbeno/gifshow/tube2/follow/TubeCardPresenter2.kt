/*
 * Fills one list row that shows up to two tube series side by side, each with a cover, avatar,
 * title, progress text, author name and follow button. onBind reads both tube infos from tubeModel
 * and shows each half only when its info exists. Click handlers first log a stat with the card's
 * position, then open a profile, series detail, episode player or follow flow. Each half also
 * subscribes to two event-bus streams, so later last-seen or follow-state changes repaint the
 * bound views without a rebind. Subscriptions go through addDisposable, and onUnbind strips
 * listeners from the two follow animations.
 */
package com.velbeno.gifshow.tube2.follow

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.kuaishou.android.feed.config.PhotoImageSize
import com.velbeno.gifshow.image.KwaiImageView
import com.velbeno.gifshow.image.tools.HeadImageSize
import com.velbeno.gifshow.kottor.BaseCardPresenter
import com.velbeno.gifshow.tube2.R
import com.velbeno.gifshow.tube2.event.FollowStateChangeEvent
import com.velbeno.gifshow.tube2.image.TubeImageBinder
import com.velbeno.gifshow.tube2.profile.user.UserProfileActivity
import com.velbeno.gifshow.tube2.slideplay.TubeDetailLauncher
import com.velbeno.gifshow.util.FollowHelper
import com.velbeno.gifshow.detail.event.TubeLastSeenEpisodeChange
import com.velbeno.gifshow.tube2.utils.TubeUtils
import com.velbeno.gifshow.util.isFollowed
import com.velbeno.gifshow.util.rx.EventBus
import io.reactivex.android.schedulers.AndroidSchedulers

// Binds a row of two tube cards: the left one from the primary response, the right one from the secondary.
// The left card reports position pageCount * 2, the right card pageCount * 2 + 1.
class TubeCardPresenter2: BaseCardPresenter() {
    /**
     * View references for the right card, resolved by id through bindView; the left block below
     * mirrors them one for one.
     */
    private val mRightGroup by bindView<LinearLayout>(R.id.right_group)
    private val mRightCover by bindView<KwaiImageView>(R.id.right_cover)
    private val mRightAvatar by bindView<KwaiImageView>(R.id.right_avatar)
    private val mRightTubeName by bindView<TextView>(R.id.right_tube_name)
    private val mRightWatchNum by bindView<TextView>(R.id.right_watch_num)
    private val mRightAuthorName by bindView<TextView>(R.id.right_author_name)
    private val mRightFollow by bindView<TextView>(R.id.right_follow)
    private val mRightTubeDetail by bindView<LinearLayout>(R.id.right_tube_detail)
    private val mRightTubeDetailGroup by bindView<LinearLayout>(R.id.right_tube_detail_group)
    /**
     * Animation view that playFollowAnim runs when the right card's user becomes followed.
     */
    private val mRightAnim by bindView<LottieAnimationView>(R.id.right_follow_anim)

    /**
     * Left card views, with the same roles as the right block above.
     */
    private val mLeftGroup by bindView<LinearLayout>(R.id.left_group)
    private val mLeftCover by bindView<KwaiImageView>(R.id.left_cover)
    private val mLeftAvatar by bindView<KwaiImageView>(R.id.left_avatar)
    private val mLeftTubeName by bindView<TextView>(R.id.left_tube_name)
    private val mLeftWatchNum by bindView<TextView>(R.id.left_watch_num)
    private val mLeftAuthorName by bindView<TextView>(R.id.left_author_name)
    private val mLeftFollow by bindView<TextView>(R.id.left_follow)
    private val mLeftTubeDetail by bindView<LinearLayout>(R.id.left_tube_detail)
    private val mLeftTubeDetailGroup by bindView<LinearLayout>(R.id.left_tube_detail_group)
    private val mLeftAnim by bindView<LottieAnimationView>(R.id.left_follow_anim)

    @JvmField
    var tubeModel: FollowTabState? = null

    override fun onBind() {
        super.onBind()
        // Both halves start INVISIBLE rather than GONE, so a recycled row hides earlier content
        // while keeping its two-column space when a response is missing.
        mLeftGroup.visibility = View.INVISIBLE
        mRightGroup.visibility = View.INVISIBLE
        // The info label lets nested tubeModel?.run blocks, whose receiver is the FollowTabState,
        // still reach the tube info as this@info; unqualified names such as mUser, mTubeId and
        // mName resolve against the tube info.
        tubeModel?.primaryResponse?.tubeInfo?.run info@{
            mLeftGroup.visibility = View.VISIBLE
            // The avatar image and its profile click are bound only when both the user and its
            // avatar list exist.
            if(mUser != null &&  mUser.mAvatars != null) {
                TubeImageBinder.bindHeadImage(mLeftAvatar, mUser, HeadImageSize.MIDDLE)
                mLeftAvatar.setOnClickListener {
                    tubeModel?.run {
                        // With pageCount 3 this logs position 6; if tubeModel is null the log is
                        // skipped, but the profile still opens.
                        TubeStatLogger.logClickProfile(this@info, this.pageCount*2,this@TubeCardPresenter2.getString(R.string.you_may_like))
                    }
                    // Navigation needs both a live activity and a user id; if either is missing
                    // the click does nothing.
                    activity?.let { activity ->
                        mUser?.id?.let {
                            UserProfileActivity.Launcher.launch(activity, it)
                        }
                    }
                }
            } else {
                mLeftAvatar.setController(null)
                mLeftAvatar.setOnClickListener(null)
            }
            // The detail strip, its container and the title all log the same tag click and open
            // the series detail page. They are wired only when a tube id and an activity exist at
            // bind time, and that captured activity is reused on every click.
            mTubeId?.let { tubeId ->
                activity?.let { activity ->
                    mLeftTubeDetail.setOnClickListener {
                        tubeModel?.run {
                            TubeStatLogger.logClickTag(this@info, this.pageCount*2, this@TubeCardPresenter2.getString(R.string.you_may_like))
                        }
                        TubeUtils.openSeriesDetail(activity, tubeId)
                    }
                    mLeftTubeDetailGroup.setOnClickListener {
                        tubeModel?.run {
                            TubeStatLogger.logClickTag(this@info, this.pageCount*2, this@TubeCardPresenter2.getString(R.string.you_may_like))
                        }
                        TubeUtils.openSeriesDetail(activity, tubeId)
                    }
                    mLeftTubeName.setOnClickListener {
                        tubeModel?.run {
                            TubeStatLogger.logClickTag(this@info, this.pageCount*2, this@TubeCardPresenter2.getString(R.string.you_may_like))
                        }
                        TubeUtils.openSeriesDetail(activity, tubeId)
                    }
                }
            }
            mName?.let {
                mLeftTubeName.text = it
            }
            // Cover source priority: the last-seen episode wins over the first episode. If neither
            // exists, the cover, progress text and cover click are not touched here.
            if(mLastSeenEpisode != null) {
                TubeImageBinder.bindTubeCover(
                    mLeftCover,
                    mLastSeenEpisode?.mPhotoId,
                    mLastSeenEpisode?.mCoverUrls,
                    PhotoImageSize.MIDDLE,
                    0,
                    mLastSeenEpisode?.shouldShowPicLabel() ?: false,
                    8
                )
                mLastSeenEpisode?.mEpisodeName?.let {
                    // Last-seen progress goes through the watch-to template, while the
                    // first-episode branch shows the episode name as is. For an episode named E5,
                    // this fills the template with E5, and the other branch shows plain E5.
                    mLeftWatchNum.text = String.format(getString(R.string.tube_watch_to_template), it)
                }
                mLastSeenEpisode?.mPhotoId?.let { photoId ->
                    mLeftCover.setOnClickListener {
                        tubeModel?.run {
                            TubeStatLogger.logPlayPhoto(this@info, this.pageCount*2, this@TubeCardPresenter2.getString(R.string.you_may_like))
                            addDisposable(TubeStatLogger.sendTubeInfoList(listOf(this@info),4))

                        }
                        activity?.let { TubeDetailLauncher.launchWithId(it, photoId) }
                    }
                } ?: mLeftCover.setOnClickListener(null)
            } else if(mFirstEpisode != null){
                // First-episode fallback, used only when no last-seen episode is known; its cover
                // click behaves like the last-seen one.
                TubeImageBinder.bindTubeCover(
                    mLeftCover,
                    mFirstEpisode?.mPhotoId,
                    mFirstEpisode?.mCoverUrls,
                    PhotoImageSize.MIDDLE,
                    0,
                    mFirstEpisode?.shouldShowPicLabel() ?: false,
                    8
                )
                mFirstEpisode?.mEpisodeName?.let {
                    mLeftWatchNum.text = it
                }
                mFirstEpisode?.mPhotoId?.let { photoId ->
                    mLeftCover.setOnClickListener {
                        tubeModel?.run{
                            TubeStatLogger.logPlayPhoto(this@info, this.pageCount*2, this@TubeCardPresenter2.getString(R.string.you_may_like))
                            addDisposable(TubeStatLogger.sendTubeInfoList(listOf(this@info),4))
                        }
                        activity?.let { TubeDetailLauncher.launchWithId(it, photoId) }
                    }
                } ?: mLeftCover.setOnClickListener(null)
            }
            mUser?.mName?.let {
                mLeftAuthorName.text = it
            }
            // The follow button is hidden for tube infos that ChannelUtils treats as a channel and
            // shown otherwise; the right card makes the same choice with its branches swapped.
            if(!this.isFollowed()) {
                mLeftFollow.visibility = View.VISIBLE
            } else {
                mLeftFollow.visibility = View.GONE
            }
            // The listener is set even when the button is GONE. On tap it logs, sends a user
            // report, and starts the follow through openTubePage with the user id as receiver.
            mLeftFollow.setOnClickListener {
                mUser?.id?.let {
                    tubeModel?.run {
                        // Follow stats carry only the position, not the tab label passed to the
                        // other logs.
                        TubeStatLogger.logFollowUser(this@info, this.pageCount*2)
                        addDisposable(TubeStatLogger.sendUserReport(mUser?.id))
                    }
                    it.openTubePage()
                }
            }
            // Keeps the left card in step with viewing done elsewhere. Each TubeLastSeenEpisodeChange
            // event is delivered on the main thread. Only an event whose tube id equals this
            // card's, compared case-sensitively, replaces the progress text, cover and cover
            // click. The empty error callback swallows stream errors.
            addDisposable(EventBus.observe(TubeLastSeenEpisodeChange::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val mTubeMeta = it.tubeMeta
                    if(mTubeMeta != null && mTubeMeta.mTubeInfo.mTubeId.equals(mTubeId, ignoreCase = false)) {
                        mTubeMeta.mTubeEpisodeInfo?.mEpisodeName?.let {
                            mLeftWatchNum.text = String.format(getString(R.string.tube_watch_to_template), it)
                        }
                        // The cover is rebound from the event's episode with the same size and
                        // arguments used at bind time.
                        TubeImageBinder.bindTubeCover(
                            mLeftCover,
                            mTubeMeta.mTubeEpisodeInfo.mPhotoId,
                            mTubeMeta.mTubeEpisodeInfo.mCoverUrls,
                            PhotoImageSize.MIDDLE,
                            0,
                            mTubeMeta.mTubeEpisodeInfo.shouldShowPicLabel(),
                            8
                        )
                        // The new listener replaces the one set at bind time, so later taps open
                        // the newly reported episode.
                        mTubeMeta.mTubeEpisodeInfo?.mPhotoId?.let { photoId ->
                            mLeftCover.setOnClickListener {
                                tubeModel?.run{
                                    TubeStatLogger.logPlayPhoto(this@info, this.pageCount*2, this@TubeCardPresenter2.getString(R.string.you_may_like))
                                    addDisposable(TubeStatLogger.sendTubeInfoList(listOf(this@info),4))
                                }
                                TubeDetailLauncher.launchWithId(activity, photoId)
                            }
                        }
                    }
                }, {
                })
            )
            // Follow-state events are not switched to the main thread, so this handler runs on the
            // thread that posts them. Only events for this card's user matter: a follow hides the
            // button and plays the animation, and an unfollow shows the button again.
            addDisposable(EventBus.observe(FollowStateChangeEvent::class.java)
                .subscribe({
                    mUser?.id?.let { id ->
                        if(it.userId == id) {
                            if(it.isFollow) {
                                mLeftFollow.visibility = View.GONE
                                // After a follow the button stays hidden once the animation ends;
                                // only an unfollow event brings it back.
                                mLeftAnim.playFollowAnim(mLeftFollow)
                            } else {
                                mLeftFollow.visibility = View.VISIBLE
                            }
                        }
                    }
                }, {
                })
            )
        }
        // The right card repeats the left card's steps with the position offset by one, in a
        // slightly different order.
        tubeModel?.run {
            this.secondaryResponse?.tubeInfo?.run info@{
                mRightGroup.visibility = View.VISIBLE
                if(mUser != null &&  mUser.mAvatars != null) {
                    TubeImageBinder.bindHeadImage(mRightAvatar, mUser, HeadImageSize.MIDDLE)
                    mRightAvatar.setOnClickListener {
                        tubeModel?.run {
                            // With pageCount 3 the right card logs position 7.
                            TubeStatLogger.logClickProfile(this@info, this.pageCount*2+1,this@TubeCardPresenter2.getString(R.string.you_may_like))
                        }
                        // The inner it is the user id and shadows the outer lambda parameter;
                        // activity is read again from the property for the launch.
                        activity?.let {
                            mUser?.id?.let {
                                UserProfileActivity.Launcher.launch(activity, it)
                            }
                        }
                    }
                } else {
                    mRightAvatar.setController(null)
                    mRightAvatar.setOnClickListener(null)
                }
                mName?.let {
                    mRightTubeName.text = it
                }
                // Only the right card seeds its progress text from mLastEpisodeName. If a
                // last-seen episode exists, its name overwrites this text below, so with both
                // present the last-seen name is what shows.
                mLastEpisodeName?.let {
                    mRightWatchNum.text = String.format(getString(R.string.tube_watch_to_template), it)
                }
                mUser?.mName?.let {
                    mRightAuthorName.text = it
                }
                // The right follow click is wired before the cover, unlike on the left, but it
                // does the same logging and follow request.
                mRightFollow.setOnClickListener {
                    mUser?.id?.let {
                        tubeModel?.run {
                            TubeStatLogger.logFollowUser(this@info, this.pageCount*2+1)
                            addDisposable(TubeStatLogger.sendUserReport(mUser?.id))
                        }
                        it.openTubePage()
                    }
                }
                // The cover choice and click wiring match the left card, using position pageCount
                // * 2 + 1.
                if(mLastSeenEpisode != null) {
                    TubeImageBinder.bindTubeCover(
                        mRightCover,
                        mLastSeenEpisode?.mPhotoId,
                        mLastSeenEpisode?.mCoverUrls,
                        PhotoImageSize.MIDDLE,
                        0,
                        mLastSeenEpisode?.shouldShowPicLabel() ?: false,
                        8
                    )
                    mLastSeenEpisode?.mEpisodeName?.let {
                        mRightWatchNum.text = String.format(getString(R.string.tube_watch_to_template), it)
                    }
                    mLastSeenEpisode?.mPhotoId?.let { photoId ->
                        mRightCover.setOnClickListener {
                            tubeModel?.run{
                                TubeStatLogger.logPlayPhoto(this@info, this.pageCount*2+1, this@TubeCardPresenter2.getString(R.string.you_may_like))
                                addDisposable(TubeStatLogger.sendTubeInfoList(listOf(this@info),4))
                            }
                            activity?.let { TubeDetailLauncher.launchWithId(it, photoId) }
                        }
                    } ?: mRightCover.setOnClickListener(null)
                } else if(mFirstEpisode != null) {
                    TubeImageBinder.bindTubeCover(
                        mRightCover,
                        mFirstEpisode?.mPhotoId,
                        mFirstEpisode?.mCoverUrls,
                        PhotoImageSize.MIDDLE,
                        0,
                        mFirstEpisode?.shouldShowPicLabel() ?: false,
                        8
                    )
                    mFirstEpisode?.mEpisodeName?.let {
                        mRightWatchNum.text = it
                    }
                    mFirstEpisode?.mPhotoId?.let { photoId ->
                        mRightCover.setOnClickListener {
                            tubeModel?.run{
                                TubeStatLogger.logPlayPhoto(this@info, this.pageCount*2+1, this@TubeCardPresenter2.getString(R.string.you_may_like))
                                addDisposable(TubeStatLogger.sendTubeInfoList(listOf(this@info),4))
                            }
                            activity?.let { TubeDetailLauncher.launchWithId(it, photoId) }
                        }
                    } ?: mRightCover.setOnClickListener(null)
                }
                // Same live last-seen update as the left card, applied to the right views with the
                // right card's position.
                addDisposable(EventBus.observe(TubeLastSeenEpisodeChange::class.java)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        val mTubeMeta = it.tubeMeta
                        if(mTubeMeta != null && mTubeMeta.mTubeInfo.mTubeId.equals(mTubeId, ignoreCase = false)) {
                            mTubeMeta.mTubeEpisodeInfo?.mEpisodeName?.let {
                                mRightWatchNum.text = String.format(getString(R.string.tube_watch_to_template), it)
                            }
                            TubeImageBinder.bindTubeCover(
                                mRightCover,
                                mTubeMeta.mTubeEpisodeInfo.mPhotoId,
                                mTubeMeta.mTubeEpisodeInfo.mCoverUrls,
                                PhotoImageSize.MIDDLE,
                                0,
                                mTubeMeta.mTubeEpisodeInfo.shouldShowPicLabel(),
                                8
                            )
                            mTubeMeta?.mTubeEpisodeInfo?.mPhotoId?.let { photoId ->
                                mRightCover.setOnClickListener {
                                    tubeModel?.run{
                                        TubeStatLogger.logPlayPhoto(this@info, this.pageCount*2+1, this@TubeCardPresenter2.getString(R.string.you_may_like))
                                        addDisposable(TubeStatLogger.sendTubeInfoList(listOf(this@info),4))
                                    }
                                    TubeDetailLauncher.launchWithId(activity, photoId)
                                }
                            }
                        }
                    }, {
                    })
                )
                // Same follow-state handling as the left card, driving the right button and
                // animation.
                addDisposable(EventBus.observe(FollowStateChangeEvent::class.java)
                    .subscribe({
                        mUser?.id?.let { id ->
                            if(it.userId == id) {
                                if(it.isFollow) {
                                    mRightFollow.visibility = View.GONE
                                    mRightAnim.playFollowAnim(mRightFollow)
                                } else {
                                    mRightFollow.visibility = View.VISIBLE
                                }
                            }
                        }
                    }, {
                    })
                )
                // The right detail clicks are wired last; the order has no effect, because each
                // listener runs only on tap.
                mTubeId?.let {tubeId ->
                    activity?.let { activity ->
                        mRightTubeDetail.setOnClickListener {
                            tubeModel?.run {
                                TubeStatLogger.logClickTag(this@info, this.pageCount*2+1, this@TubeCardPresenter2.getString(R.string.you_may_like))
                            }
                            TubeUtils.openSeriesDetail(activity, tubeId)
                        }
                        mRightTubeDetailGroup.setOnClickListener {
                            tubeModel?.run {
                                TubeStatLogger.logClickTag(this@info, this.pageCount*2+1, this@TubeCardPresenter2.getString(R.string.you_may_like))
                            }
                            TubeUtils.openSeriesDetail(activity, tubeId)
                        }
                        mRightTubeName.setOnClickListener {
                            tubeModel?.run {
                                TubeStatLogger.logClickTag(this@info, this.pageCount*2+1, this@TubeCardPresenter2.getString(R.string.you_may_like))
                            }
                            TubeUtils.openSeriesDetail(activity, tubeId)
                        }
                    }
                }
                // Same channel rule as the left card, written with the branches swapped.
                if(this.isFollowed()) {
                    mRightFollow.visibility = View.GONE
                } else {
                    mRightFollow.visibility = View.VISIBLE
                }
            }
        }
    }
    /**
     * Extension on a user id string that requests a follow of that user through FollowHelper
     * with the current activity, passing flags true and false. It does nothing once the presenter
     * has no activity.
     */
    private fun String.openTubePage() {
        activity?.let {
            FollowHelper.followUser(it, this,true,false)
        }
    }

    // Hides the follow button and plays the follow animation once, hiding it again at the end.
    private fun LottieAnimationView.playFollowAnim(followView: TextView) {
        followView.visibility = View.GONE
        // Cancelling any running animation and dropping earlier listeners means repeated follow
        // events never stack end callbacks, and resetting progress to 0 makes each play start from
        // the beginning.
        clearAnimation()
        cancelAnimation()
        removeAllAnimatorListeners()
        progress = 0F
        // Shown just before playing; the end listener below hides it again.
        visibility = View.VISIBLE
        addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // this@playFollowAnim names the animation view, because a bare this inside the
                // anonymous adapter would be the adapter.
                this@playFollowAnim.cancelAnimation()
                this@playFollowAnim.visibility = View.GONE
            }
        })
        playAnimation()
    }
    override fun onUnbind() {
        super.onUnbind()
        // Removing the end listeners means an animation that finishes after unbinding cannot hide
        // a view that is already showing new data.
        mLeftAnim.removeAllAnimatorListeners()
        mRightAnim.removeAllAnimatorListeners()
    }
}
