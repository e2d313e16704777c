/*
 * Binds a recommended tube card from tubeInfo: author name and avatar, two cover images, episode
 * and tube names, and a follow button. View setup runs once, guarded by bound, and each click
 * handler needs an id and a live activity before it logs and then opens a profile, opens the
 * episode or follows the author. A FollowStateChangeEvent subscription, made on every onBind,
 * keeps the follow button in step with follows made elsewhere and plays the follow animation on a
 * follow.
 */
package com.velbeno.gifshow.tube2.slideplay.item.recommend

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.eldero.tubelog.kanas.ActionLogger
import com.kuaishou.android.feed.config.PhotoImageSize
import com.velbeno.gifshow.entity.CurrentUser
import com.velbeno.gifshow.image.KwaiImageView
import com.velbeno.gifshow.image.tools.HeadImageSize
import com.velbeno.gifshow.kottor.BaseCardPresenter
import com.velbeno.gifshow.tube.TubeInfo
import com.velbeno.gifshow.tube2.TubeResources
import com.velbeno.gifshow.tube2.event.FollowStateChangeEvent
import com.velbeno.gifshow.tube2.image.TubeImageBinder
import com.velbeno.gifshow.tube2.profile.user.UserProfileActivity
import com.velbeno.gifshow.tube2.slideplay.TubeDetailLauncher
import com.velbeno.gifshow.util.FollowHelper
import com.velbeno.gifshow.tube2.utils.TubeUtils
import com.velbeno.gifshow.util.isFollowed
import com.velbeno.gifshow.util.rx.EventBus

class TubeItemViewHolder : BaseCardPresenter() {
    private val mBackGroundCover: KwaiImageView by bindView(TubeResources.IdResources.episode_background)
    private val mCover: KwaiImageView by bindView(TubeResources.IdResources.this_episode_cover)
    private val mTubeNum: TextView by bindView(TubeResources.IdResources.tube_description)
    private val mTubeName: TextView by bindView(TubeResources.IdResources.this_episode_name)
    private val mAvatarCover: KwaiImageView by bindView(TubeResources.IdResources.avatar)
    private val mAvatarName: TextView by bindView(TubeResources.IdResources.end_author_name)
    private val mFollowBtn: Button by bindView(TubeResources.IdResources.follow_btn)
    private val mFollowAnim: LottieAnimationView by bindView(TubeResources.IdResources.follow_anim)

    /**
     * Once true, later onBind calls skip straight to the event subscription, so a tubeInfo
     * assigned after the first bind is not redrawn.
     */
    private var bound = false

    /**
     * Must be set before the first onBind; if it is null then, no views are filled, yet bound
     * still becomes true.
     */
    @JvmField
    var tubeInfo: TubeInfo? = null

    override fun onBind() {
        super.onBind()
        if (!bound) {
            tubeInfo?.let { tubeInfo ->
                tubeInfo.mUser?.mName?.let {
                    mAvatarName.text = it
                }
                tubeInfo?.apply {
                    if (this.isFollowed()) {
                        mFollowBtn.visibility = View.GONE
                    } else {
                        mFollowBtn.visibility = View.VISIBLE
                    }
                }
                // Runs after the channel check, so it can only hide the button: the author's own
                // card never offers a follow when TubeUtils.isEnabled.
                if (tubeInfo != null && tubeInfo.mUser?.id != null && TubeUtils.isEnabled && CurrentUser.getUserId() == tubeInfo.mUser?.id) {
                    mFollowBtn.visibility = View.GONE
                }
                mAvatarName.setOnClickListener {
                    tubeInfo?.mUser?.id?.let {
                        // With no activity the click returns before logging, so nothing is
                        // recorded; the avatar handler below behaves the same.
                        val activity = getActivity() ?: return@setOnClickListener
                        trackClickProfile(tubeInfo)
                        UserProfileActivity.launch(activity, it)
                    }
                }
                TubeImageBinder.bindHeadImage(mAvatarCover, tubeInfo.mUser, HeadImageSize.MIDDLE)
                mAvatarCover.setOnClickListener {
                    tubeInfo?.mUser?.id?.let {
                        val activity = getActivity() ?: return@setOnClickListener
                        trackClickProfile(tubeInfo)
                        UserProfileActivity.launch(activity, it)
                    }
                }

                TubeImageBinder.bindTubeCover(mCover, tubeInfo.mTubeId, tubeInfo.mLastEpisode?.mCoverUrls, PhotoImageSize.SMALL, 0, tubeInfo.mLastEpisode?.shouldShowPicLabel() ?: false, 8)
                // Both covers use the last episode's cover URLs; the background takes the middle
                // size, a placeholder colour and never the picture label, while the foreground's
                // label is off without an episode.
                TubeImageBinder.bindTubeCover(mBackGroundCover, tubeInfo.mTubeId, tubeInfo.mLastEpisode?.mCoverUrls, PhotoImageSize.MIDDLE, TubeResources.ColorResources.photo_cover_place_holder_color, false, 16)
                tubeInfo.mLastEpisode?.apply {
                    // The cover opens the episode only when cover URLs exist, logging a play at
                    // index 0 before launching by photo id.
                    if (mCoverUrls != null) {
                        mCover.setOnClickListener {
                            tubeInfo.mLastEpisode?.mPhotoId?.let {
                                val activity = getActivity() ?: return@setOnClickListener
                                trackPlayPhoto(tubeInfo, "\u5f53\u524d\u5267\u96c6", 0)
                                TubeDetailLauncher.launchWithId(activity, it)
                            }
                        }
                    }
                }

                tubeInfo.mLastEpisodeName?.apply {
                    mTubeNum.text = this
                }
                tubeInfo.mName?.apply {
                    mTubeName.text = this
                }
                mFollowBtn.setOnClickListener {
                    tubeInfo?.mUser?.id?.let {
                        val detail = Bundle()
                        tubeInfo.mUser?.id?.let { authorId -> detail.putString("author_id", authorId) }
                        // FOLLOW_USER is logged before the activity check, so unlike the profile
                        // clicks it is recorded even when no activity is available.
                        ActionLogger.logActionWithDetail("FOLLOW_USER", null, detail)
                        val activity = getActivity() ?: return@setOnClickListener
                        addToAutoDisposables(FollowHelper.followUser(activity, it, true, false, 8))
                    }
                }
            }
            bound = true
        }

        // Subscribed on every onBind, outside the bound guard; events for other users are ignored
        // and errors go to the empty handler.
        addToAutoDisposables(EventBus.observe(FollowStateChangeEvent::class.java).subscribe({
            tubeInfo?.mUser?.id?.apply {
                if (it.userId == this) {
                    if (it.isFollow) {
                        mFollowBtn.visibility = View.GONE
                        resetFollowState()
                    } else {
                        // An unfollow shows the button again, while a follow hides it and plays
                        // the animation through resetFollowState.
                        mFollowBtn.visibility = View.VISIBLE
                    }
                }

            }
        }, { }))
    }

    // Hides the follow button and plays the follow animation once.
    private fun resetFollowState() {
        mFollowBtn.visibility = View.GONE

        mFollowAnim.apply {
            clearAnimation()
            removeAllAnimatorListeners()
            cancelAnimation()
            // Progress is reset to 0 so each follow plays from the first frame rather than where a
            // previous run stopped.
            setProgress(0f)
            visibility = View.VISIBLE

            addAnimatorListener(object : AnimatorListenerAdapter() {
                // When the run ends the animation view is hidden again, leaving the follow button
                // hidden too.
                override fun onAnimationEnd(animation: Animator) {
                    mFollowAnim.removeAllAnimatorListeners()
                    mFollowAnim.visibility = View.GONE
                }
            })

            playAnimation()
        }
    }

    companion object {}

    override fun onUnbind() {
        super.onUnbind()
        mFollowAnim.cancelAnimation()
    }
}
