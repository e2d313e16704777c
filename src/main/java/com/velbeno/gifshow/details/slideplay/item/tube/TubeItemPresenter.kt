/*
 * Binds one tube card: the author's name and avatar, the tube and latest-episode names, the latest
 * episode's cover as foreground and background, and a follow button. The first bind fills the
 * views and attaches click listeners, each holding the TubeInfo it was built with. Every bind also
 * subscribes to follow-state events on RxBus, so the button tracks follows made elsewhere. A
 * follow hides the button and plays the Lottie follow animation, which hides itself when it ends.
 */
package com.velbeno.gifshow.details.slideplay.item.tube

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.eldero.tubelog.kanas.ActionLogger
import com.kuaishou.android.feed.config.PhotoImageSize
import com.velbeno.gifshow.detail.PhotoDetailActivity
import com.velbeno.gifshow.tube2.event.FollowStateChangeEvent
import com.velbeno.gifshow.details.R
import com.velbeno.gifshow.details.common.Foundations
import com.velbeno.gifshow.details.slideplay.TubeDetailActivity
import com.velbeno.gifshow.entity.UserSession
import com.velbeno.gifshow.image.KwaiImageView
import com.velbeno.gifshow.image.tools.HeadImageSize
import com.velbeno.gifshow.kottor.BasePresenter
import com.velbeno.gifshow.tube.TubeInfo
import com.velbeno.gifshow.util.FollowHelper
import com.velbeno.gifshow.util.ImageBinder
import com.velbeno.gifshow.util.TubeUtils
import com.velbeno.gifshow.util.rx.RxBus
import com.velbeno.plugin.RequestTube2Plugin
import com.velbeno.utility.plugin.PluginManager
import io.reactivex.functions.Consumer

class TubeItemPresenter : BasePresenter() {
    /**
     * Must be set before the first bind; the views are filled from it only once, but the event
     * subscription reads whatever value it holds when an event arrives.
     */
    var tubeInfo: TubeInfo? = null
    /**
     * Guards the one-time filling in onBind and is never set back to false, not even in onUnbind.
     */
    private var bound = false
    private val mBackGroundCover: KwaiImageView by bindView(R.id.episode_background)
    private val mCover: KwaiImageView by bindView(R.id.this_episode_cover)
    private val mTubeNum: TextView by bindView(R.id.tube_description)
    private val mTubeName: TextView by bindView(R.id.this_episode_name)
    private val mAvatarCover: KwaiImageView by bindView(R.id.avatar)
    private val mAvatarName: TextView by bindView(R.id.end_author_name)
    private val mFollowBtn: Button by bindView(R.id.follow_btn)
    private val mFollowAnim: LottieAnimationView by bindView(R.id.follow_anim)

    companion object {
        // When the animation ends it sets the animation view to GONE, so after a follow neither
        // the button nor the animation stays on the card.
        private class FollowAnimEndListener(
                private val presenter: TubeItemPresenter
        ) : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                presenter.mFollowAnim.b()
                presenter.mFollowAnim.visibility = View.GONE
            }
        }

        // Restarts the follow animation from progress 0 with the button hidden and the animation
        // view visible; a new FollowAnimEndListener is registered on each call.
        fun resetFollow(presenter: TubeItemPresenter) {
            presenter.mFollowBtn.visibility = View.GONE
            presenter.mFollowAnim.clearAnimation()
            presenter.mFollowAnim.b()
            presenter.mFollowAnim.d()
            presenter.mFollowAnim.progress = 0f
            presenter.mFollowAnim.visibility = View.VISIBLE
            presenter.mFollowAnim.a(FollowAnimEndListener(presenter))
            presenter.mFollowAnim.a()
        }
    }

    override fun onBind() {
        super.onBind()
        // Views are filled once; the follow-state subscription is renewed on every bind.
        if (!bound) {
            // With tubeInfo null the views stay empty but bound still becomes true, so a TubeInfo
            // assigned later is never drawn.
            tubeInfo?.let { info ->
                info.mUser?.mName?.let { mAvatarName.text = it }
                mFollowBtn.visibility = if (TubeUtils.isFollowed(info)) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                // Overrides the choice above: with the feature switch on, viewers never see a
                // follow button for themselves.
                info.mUser?.id?.let { id ->
                    if (Foundations.isFeatureEnabled() && UserSession.getCurrentUserId() == id) {
                        mFollowBtn.visibility = View.GONE
                    }
                }
                mAvatarName.setOnClickListener(AuthorClickListener(info, this))
                ImageBinder.bind(mAvatarCover, info.mUser, HeadImageSize.MIDDLE)
                mAvatarCover.setOnClickListener(AuthorCoverClickListener(info, this))
                ImageBinder.bind(
                    mCover, info.mTubeId, info.mLastEpisode?.mCoverUrls,
                    PhotoImageSize.SMALL, R.color.tube_cover_background,
                    info.mLastEpisode?.shouldShowPicLabel() ?: false)
                ImageBinder.bind(mBackGroundCover, info.mTubeId, info.mLastEpisode?.mCoverUrls,
                    PhotoImageSize.MIDDLE, R.color.photo_cover_place_holder_color,
                    false)
                // The cover is clickable only when the last episode has cover URLs; the listener
                // still does nothing if the episode has no photo id.
                info.mLastEpisode?.mCoverUrls?.let {
                    mCover.setOnClickListener(EpisodeClickListener(info, this))
                }
                info.mLastEpisodeName?.let { mTubeNum.text = it }
                info.mName?.let { mTubeName.text = it }
                mFollowBtn.setOnClickListener(FollowClickListener(info, this))
            }
            bound = true
        }
        // Subscribed on every bind, after the bound check, so each bind adds another subscription
        // to the presenter's disposables.
        addDisposable(RxBus.observe(FollowStateChangeEvent::class.java)
            .subscribe({ event ->
                tubeInfo?.let { info ->
                    info.mUser?.let { user ->
                        if (event.userId == user.id) {
                            user.setFollowStatus(event.isFollow)
                            if (event.isFollow) {
                                mFollowBtn.visibility = View.GONE
                                // resetFollow hides the button too and plays the follow animation;
                                // an unfollow just shows the button again and leaves the animation
                                // alone.
                                resetFollow(this)
                            } else {
                                mFollowBtn.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }, EmptyConsumer))
    }

    override fun onUnbind() {
        super.onUnbind()
        mFollowAnim.d()
    }

    /**
     * Error handler for the follow-state subscription: errors are dropped, so they never reach
     * RxJava's global error handler.
     */
    private object EmptyConsumer : Consumer<Any> {
        override fun accept(o: Any) {}
    }

    /**
     * Opens the author's profile, logging the click first; a null user id or activity ignores the
     * click, and the return exits onClick because run is inline.
     */
    private class AuthorClickListener(private val info: TubeInfo, private val presenter: TubeItemPresenter) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            info.mUser?.id?.run {
                val activity = presenter.activity ?: return
                TubeLogger.logProfileClick(info)
                PluginManager.get(RequestTube2Plugin::class.java).startUserProfileActivity(activity,
                    this)
            }
        }
    }

    /**
     * Same behaviour as AuthorClickListener, attached to the avatar instead of the name.
     */
    private class AuthorCoverClickListener(
            private val info: TubeInfo,
            private val presenter: TubeItemPresenter
    ) :
            View.OnClickListener {
        override fun onClick(v: View?) {
            info.mUser?.id?.run {
                val activity = presenter.activity ?: return
                TubeLogger.logProfileClick(info)
                PluginManager.get(RequestTube2Plugin::class.java).startUserProfileActivity(activity,
                    this)
            }
        }
    }

    /**
     * Logs the play with the current-episode label and index 0, then opens the tube detail screen
     * for the last episode's photo with lazy load disabled; a missing photo id or activity skips
     * both.
     */
    private class EpisodeClickListener(private val info: TubeInfo, private val presenter: TubeItemPresenter) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            val id = info.mLastEpisode?.mPhotoId ?: return
            val activity = presenter.activity ?: return
            TubeLogger.logPlayPhoto(info, "当前剧集", 0)
            TubeDetailActivity.start(PhotoDetailActivity.PhotoDetailParam(id, activity).setEnableLazyLoad(false))
        }
    }

    /**
     * FOLLOW_USER is logged before the activity check, so a click is logged even when no activity
     * is available to start the follow; the follow's disposable joins the presenter's.
     */
    private class FollowClickListener(private val info: TubeInfo, private val presenter: TubeItemPresenter) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            info.mUser?.id?.run {
                ActionLogger.logActionDetailed("FOLLOW_USER", null, Bundle().apply {
                    info.mUser?.id?.let { putString("author_id", it) }
                })
                val activity = presenter.activity ?: return
                presenter.addDisposable(FollowHelper.followUser(activity, this, true, true))
            }
        }
    }
}
