/*
 * Binds one entry of a tube ranking list to its row views and handles the row's taps. bindData
 * fills in the name, author, cover, last-watch line, play and update text, a rank badge worked out
 * from the index holder, an optional description with a channel tag, and the follow control.
 * bindListeners attaches handlers for the row, cover, author block and follow button, and each
 * handler logs the tube id, name and index. Two subscriptions opened in bindData keep the row
 * current: tube change events refresh the last-watch line, and follow events either animate the
 * follow control away or toggle it. The follow animation chains Lottie playback, then a fade-out,
 * then removal from layout.
 */
package com.velbeno.gifshow.tube2.rank.v2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Color
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.eldero.tubelog.kanas.ActionLogger
import com.eldero.tubelog.kanas.ParamsBuilder
import com.kuaishou.android.feed.config.PhotoImageSize
import com.smile.gifshow.annotation.injector.Holder
import com.velbeno.gifshow.tube2.event.FollowStateChangeEvent
import com.velbeno.gifshow.entity.UserSession
import com.velbeno.gifshow.image.KwaiImageView
import com.velbeno.gifshow.image.tools.HeadImageSize
import com.velbeno.gifshow.init.ActivityTracker
import com.velbeno.gifshow.kottor.BasePresenter
import com.velbeno.gifshow.tube.TubeInfo
import com.velbeno.gifshow.tube2.TubeResources
import com.velbeno.gifshow.tube2.feed.ChannelFeedActivity
import com.velbeno.gifshow.tube2.profile.history.ProfileHistoryPresenter
import com.velbeno.gifshow.tube2.utils.TubeUtils
import com.velbeno.gifshow.util.FollowHelper
import com.velbeno.gifshow.util.ImageBinder
import com.velbeno.gifshow.tube2.image.TubeImageBinder
import com.velbeno.gifshow.util.ScreenUtils
import com.velbeno.gifshow.tube2.utils.ViewInsetsUtils
import com.velbeno.gifshow.util.firstChannel
import com.velbeno.gifshow.util.isFollowed
import com.velbeno.gifshow.util.rx.EventBus
import com.velbeno.utility.singleton.SingletonManager

/**
 * Presenter for a single ranking row. The view fields are bound lazily by resource id, so they are
 * only read after the row view exists.
 */
class TubeRankViewHolder : BasePresenter() {
    companion object

    private val coverView: KwaiImageView by bindView(TubeResources.ResourceId.iv_cover)
    private val tubeNameView: TextView by bindView(TubeResources.ResourceId.tv_tube_name)
    private val rankTopNumView: ImageView by bindView(TubeResources.ResourceId.iv_rank_top_num)
    private val rankNumView: ImageView by bindView(TubeResources.ResourceId.iv_rank_num)
    private val rankTextView: TextView by bindView(TubeResources.ResourceId.tv_rank_num)

    private val authorInfoWrapperView: View by bindView(TubeResources.ResourceId.author_info_layout)
    private val avatarView: KwaiImageView by bindView(TubeResources.ResourceId.avatar)
    private val authorNameView: TextView by bindView(TubeResources.ResourceId.sub_title_author)
    private val followWrapperView: View by bindView(TubeResources.ResourceId.follow_wrapper)
    private val followBtnView: TextView by bindView(TubeResources.ResourceId.follow_btn)
    private val followLottieView: LottieAnimationView by bindView(TubeResources.ResourceId.follow_lottie_view)

    private val descParentView: View by bindView(TubeResources.ResourceId.ll_desc_parent)
    private val tagView: TextView by bindView(TubeResources.ResourceId.tube_tag)
    private val descView: TextView by bindView(TubeResources.ResourceId.tv_tube_desc)

    private val watchInfoWrapperView: FrameLayout by bindView(TubeResources.ResourceId.watch_info_layout)
    private val watchInfoView: TextView by bindView(TubeResources.ResourceId.watch_info)
    private val playCountView: TextView by bindView(TubeResources.ResourceId.tv_tube_play_count) // plays count
    private val updateInfoView: TextView by bindView(TubeResources.ResourceId.tv_tube_update_info) // update info

    /**
     * Both fields are read on every bind and every click rather than cached. A null tubeInfo
     * yields empty strings or skipped logging, and a null index holder is treated as index 0.
     */
    @JvmField
    var tubeInfo: TubeInfo? = null
    @JvmField
    var rankIndexProvider: Holder<Int>? = null

    override fun bindListeners() {
        super.bindListeners()

        // Navigation happens even when tubeInfo is null, because the id is passed as nullable.
        // Logging happens only when tubeInfo is present.
        rootView.setOnClickListener {
            TubeUtils.openSeriesDetail(activity, tubeInfo?.mTubeId)

            tubeInfo?.also { tubeInfo ->
                val tubeIndex = rankIndexProvider?.get() ?: 0

                ActionLogger.logActionDetailed(
                    "CLICK_TUBE_INFO",
                    null,
                    ParamsBuilder()
                        .putString("tube_id", tubeInfo.mTubeId ?: "")
                        .putString("tube_name", tubeInfo.mName ?: "")
                        .putInt("tube_index", tubeIndex)
                        .build()
                )
            }
        }

        coverView.setOnClickListener {
            TubeUtils.playLastEpisode(activity, tubeInfo)

            // The logged episode picks the first non-null of last seen, recommended, then first
            // episode. For example, a tube with no watch history but a recommended episode logs
            // the recommended one's photo id. playLastEpisode receives the whole TubeInfo and
            // makes its own choice.
            tubeInfo?.also { tubeInfo ->
                val tubeIndex = rankIndexProvider?.get() ?: 0

                val episodeInfo =
                    tubeInfo.mLastSeenEpisode ?: tubeInfo.mRecoEpisode ?: tubeInfo.mFirstEpisode

                ActionLogger.logActionDetailed(
                    "PLAY_PHOTO",
                    null,
                    ParamsBuilder()
                        .putString("tube_id", tubeInfo.mTubeId ?: "")
                        .putString("tube_name", tubeInfo.mName ?: "")
                        .putInt("tube_index", tubeIndex)
                        .putString("photo_id", episodeInfo?.mPhotoId ?: "")
                        .putString("episode", episodeInfo?.mEpisodeName ?: "")
                        .build()
                )
            }
        }

        authorInfoWrapperView.setOnClickListener {
            TubeUtils.openUserProfile(activity, tubeInfo?.mUser?.id)

            tubeInfo?.also { tubeInfo ->
                val tubeIndex = rankIndexProvider?.get() ?: 0

                ActionLogger.logActionDetailed(
                    "CLICK_PROFILE",
                    null,
                    ParamsBuilder()
                        .putString("tube_id", tubeInfo.mTubeId ?: "")
                        .putString("author_id", tubeInfo.mUser?.mId ?: "")
                        .putString("tube_name", tubeInfo.mName ?: "")
                        .putInt("tube_index", tubeIndex)
                        .build()
                )
            }
        }

        // The tap is logged before the follow check, so taps on an already followed author are
        // still recorded even though no request is sent.
        followBtnView.setOnClickListener {
            tubeInfo?.also { tubeInfo ->
                val tubeIndex = rankIndexProvider?.get() ?: 0

                ActionLogger.logActionDetailed(
                    "FOLLOW_USER",
                    null,
                    ParamsBuilder()
                        .putString("tube_id", tubeInfo.mTubeId ?: "")
                        .putString("author_id", tubeInfo.mUser?.mId ?: "")
                        .putString("tube_name", tubeInfo.mName ?: "")
                        .putInt("tube_index", tubeIndex)
                        .build()
                )
            }

            if (tubeInfo?.isFollowed() == true) {
                return@setOnClickListener
            }

            // The request needs both an author id and a live activity. The returned subscription
            // is registered with addDisposable so it belongs to this presenter. The UI does not
            // change here; it reacts later to the FollowStateChangeEvent handled in bindData.
            val userId = tubeInfo?.mUser?.mId ?: return@setOnClickListener
            val actContext = activity ?: return@setOnClickListener
            addDisposable(
                FollowHelper.followUser(
                    actContext,
                    userId,
                    true,
                    false,
                    8
                )
            )
        }
    }

    override fun bindData() {
        super.bindData()

        tubeNameView.setText(tubeInfo?.mName)

        ImageBinder.setHeadImage(avatarView, tubeInfo?.mUser, HeadImageSize.MIDDLE)
        authorNameView.setText(tubeInfo?.mUser?.name)

        updateLastWatchInfo()

        // When the tube changes elsewhere, the new episode is written into the shared TubeInfo
        // first, so updateLastWatchInfo reads the updated value. Errors are swallowed by the empty
        // handler.
        addDisposable(TubeUtils.observeTubeChanges(tubeInfo)
            .subscribe({ event ->
                tubeInfo?.mLastSeenEpisode = event.tubeMeta.mTubeEpisodeInfo

                updateLastWatchInfo()
            }, { }))

        playCountView.text = TubeUtils.buildViewCountText(tubeInfo)
        updateInfoView.text = TubeUtils.buildEpisodeText(tubeInfo, false)

        // The index holder is zero-based and the displayed rank is one-based. Index 0 gives rank 1
        // with a crown icon and white number. Index 3 gives rank 4, which hides the crown, shows
        // the plain badge and uses black text.
        val rankPos = 1 + (rankIndexProvider?.get() ?: 0)
        rankTextView.text = rankPos.toString()
        if (rankPos > 3) {
            rankTopNumView.visibility = View.GONE
            rankNumView.visibility = View.VISIBLE

            rankTextView.setTextColor(ScreenUtils.getColor(TubeResources.ColorRes2.tube_black))
        } else {
            // Only ranks 1 and 2 get their own icons. Rank 3 falls into else, and so would any
            // rank below 1 if the holder returned a negative index.
            val iconResId = when (rankPos) {
                1 -> TubeResources.ResourceDrawable.tube_ic_crown_one
                2 -> TubeResources.ResourceDrawable.tube_ic_crown_two
                else -> TubeResources.ResourceDrawable.tube_ic_crown_three
            }
            rankTopNumView.setImageResource(iconResId)
            rankTopNumView.visibility = View.VISIBLE
            rankNumView.visibility = View.GONE

            rankTextView.setTextColor(ScreenUtils.getColor(TubeResources.ColorRes2.tube_white))
        }

        val desc = tubeInfo?.mDescription
        // The whole description block, including the channel tag, is hidden when the description
        // is null or empty. So the tag can only appear alongside a description.
        if (desc.isNullOrEmpty()) {
            descParentView.visibility = View.GONE
        } else {
            descParentView.visibility = View.VISIBLE
            descView.text = desc

            val channel = tubeInfo?.firstChannel
            if (channel == null) {
                tagView.visibility = View.GONE
            } else {
                tagView.visibility = View.VISIBLE
                tagView.text = channel.mName ?: ""
                // A channel with no color string falls back to the fixed hex value.
                tagView.setTextColor(Color.parseColor(channel.mColor ?: "#FA6400"))
            }
            // The listener captures the channel resolved during this bind, so a rebind replaces
            // it. The tap is logged even without a channel, but navigation needs both an activity
            // and a non-null channel.
            tagView.setOnClickListener {
                tubeInfo?.also { tubeInfo ->
                    val tubeIndex = rankIndexProvider?.get() ?: 0

                    ActionLogger.logActionDetailed(
                        "CLICK_CHANNEL_PAGE",
                        ParamsBuilder().putString("name", tagView.text.toString()).build(),
                        ParamsBuilder()
                            .putString("tube_id", tubeInfo.mTubeId ?: "")
                            .putString("tube_name", tubeInfo.mName ?: "")
                            .putInt("tube_index", tubeIndex)
                            .build()
                    )
                }

                val context = activity ?: return@setOnClickListener
                if (channel == null) {
                    return@setOnClickListener
                }

                ChannelFeedActivity.start(context, channel)
            }

            // Reuses the padding constants from ProfileHistoryPresenter so the tag's tap area on
            // rootView uses the same spacing.
            ViewInsetsUtils.setExpandedClickArea(
                rootView, tagView,
                ProfileHistoryPresenter.horizontalPadding,
                ProfileHistoryPresenter.verticalPadding,
                ProfileHistoryPresenter.horizontalPadding,
                ProfileHistoryPresenter.verticalPadding
            )
        }

        updateFollowVisibility()

        // Only events for this row's author pass the filter. The relation field is updated before
        // either UI path runs, so later reads of follow state see the new value.
        addDisposable(EventBus.observe(FollowStateChangeEvent::class.java)
            .filter { it.userId == tubeInfo?.mUser?.mId }
            .subscribe({
                tubeInfo?.mUser?.mUserRelation?.isFollow = it.isFollow

                // 推荐榜在前台时，才允许动画隐藏关注按钮。否则根据状态隐藏或者显示。
                if (it.isFollow &&
                    activity == SingletonManager.get(ActivityTracker::class.java)?.getTopActivity()) {
                    playFollowAnimationOf()
                } else {
                    updateFollowVisibility()
                }
            }, { }))

        tubeInfo?.also { info ->
            val tubeIndex = rankIndexProvider?.get() ?: 0

            // Logs only when mShowed is exactly false; a null value skips logging. Setting the
            // flag to true on the shared TubeInfo keeps the impression from being logged again
            // when the same item is rebound.
            if (info.mShowed == false) {
                ActionLogger.logElement(
                    "BILLBOARD",
                    "SHOW_SERIES",
                    null,
                    ParamsBuilder()
                        .putString("tube_id", info.mTubeId ?: "")
                        .putString("tube_name", info.mName ?: "")
                        .putInt("tube_index", tubeIndex)
                        .build()
                )

                info.mShowed = true
            }
        }
    }

    /**
     * Resets the follow control to a static state. The Lottie view is hidden, and the wrapper is
     * removed when the author is already followed or is the signed-in user. Otherwise alpha is set
     * back to 1, since a previous fade-out leaves it at 0.
     */
    private fun updateFollowVisibility() {
        followLottieView.visibility = View.INVISIBLE

        if (tubeInfo?.isFollowed() == true ||
            UserSession.getCurrentUserId() == tubeInfo?.mUser?.mId) {
            followWrapperView.visibility = View.GONE
        } else {
            followWrapperView.visibility = View.VISIBLE
            followWrapperView.alpha = 1f

            followBtnView.visibility = View.VISIBLE
        }
    }

    /**
     * Called from bindData and from tube change events, so the cover and the last-watch line are
     * rebuilt each time the last seen episode changes.
     */
    private fun updateLastWatchInfo() {
        TubeImageBinder.bindTubeCover(
            coverView, tubeInfo?.mTubeId,
            TubeUtils.getCoverUrls(tubeInfo),
            PhotoImageSize.QUARTILE_SCREEN,
            0,
            TubeUtils.shouldShowLabel(tubeInfo),
            8
        )

        // An empty string means there is no last seen episode, and the check below then hides the
        // whole watch-info block. A present episode with a null name is still formatted, using an
        // empty name.
        val lastWatchEpiNo = if (tubeInfo?.mLastSeenEpisode == null) "" else {
            String.format(
                getString(TubeResources.ResourceString.tube_square_last_watch),
                tubeInfo?.mLastSeenEpisode?.mEpisodeName ?: ""
            )
        }
        if (lastWatchEpiNo.isEmpty()) {
            watchInfoWrapperView.visibility = View.GONE
        } else {
            watchInfoWrapperView.visibility = View.VISIBLE

            watchInfoView.text = lastWatchEpiNo
        }
    }

    /**
     * The button is made INVISIBLE rather than GONE so the wrapper keeps its size while the Lottie
     * view plays on top of it.
     */
    private fun playFollowAnimationOf() {
        followBtnView.visibility = View.INVISIBLE

        // 播放动画时单独启用 lottie view。

        followLottieView.clearAnimation()

        // 每次重置动画。
        followLottieView.setProgress(0f)
        // 动画结束后淡出关注按钮
        followLottieView.addAnimatorListener(object : AnimatorListenerAdapter() {
            // The listener removes itself before starting the fade. Without that, each later play
            // would add another listener and the fade would run several times.
            override fun onAnimationEnd(animation: Animator) {
                followLottieView.removeAnimatorListener(this)
                fadeOutFollowOf()
            }
        })
        followLottieView.visibility = View.VISIBLE
        followLottieView.playAnimation()
    }

    /**
     * Animates the wrapper's alpha from 1 to 0 over 200 ms. On completion, the wrapper leaves
     * layout and the Lottie view is hidden. updateFollowVisibility restores alpha if the row is
     * later shown unfollowed.
     */
    private fun fadeOutFollowOf() {
        ValueAnimator.ofFloat(1f, 0f)?.apply {
            interpolator = AccelerateDecelerateInterpolator()

            duration = 200
            addUpdateListener { followWrapperView.alpha = it.animatedValue as Float }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    followWrapperView.visibility = View.GONE
                    followLottieView.visibility = View.INVISIBLE
                }
            })
            start()
        }
    }
}
