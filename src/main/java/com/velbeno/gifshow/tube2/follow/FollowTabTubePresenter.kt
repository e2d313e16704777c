/*
 * Binds one followed tube from response into a card: author avatar and name, tube name, a
 * watch-progress line, a cover that opens an episode, and a follow button. onBind fills the views
 * and installs click listeners. Each listener is a small nested class holding the tube and this
 * presenter; it logs the click and then opens a profile, player or series page. onBind also
 * subscribes to last-seen-episode changes, which redraw the progress line and cover for the
 * matching tube id. It subscribes to follow-state changes too, which hide the follow button and
 * play the Lottie animation for the matching author. Listeners read episodeIndex when clicked, so
 * they log the index from the latest bind.
 */
package com.velbeno.gifshow.tube2.follow

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.eldero.tubelog.kanas.ActionLogger
import com.google.protobuf.nano.MessageNano
import com.kuaishou.android.feed.config.PhotoImageSize
import com.kuaishou.protobuf.client.log.TubeActionLog
import com.smile.gifshow.annotation.injector.Holder
import com.velbeno.gifshow.tube2.event.FollowStateChangeEvent
import com.velbeno.gifshow.detail.event.TubeLastSeenEpisodeChange
import com.velbeno.gifshow.image.KwaiImageView
import com.velbeno.gifshow.image.tools.HeadImageSize
import com.velbeno.gifshow.kottor.BasePresenter
import com.velbeno.gifshow.retrofit.TubeApiService
import com.velbeno.gifshow.tube.TubeInfo
import com.velbeno.gifshow.tube2.TubeResources
import com.velbeno.gifshow.tube2.model.response.TubeResponse
import com.velbeno.gifshow.tube2.player.TubePlayerLauncher
import com.velbeno.gifshow.tube2.profile.user.UserProfileActivity
import com.velbeno.gifshow.tube2.utils.TubeUtils
import com.velbeno.gifshow.util.FollowHelper
import com.velbeno.gifshow.util.ImageBinder
import com.velbeno.gifshow.util.isFollowed
import com.velbeno.gifshow.util.rx.EventBus
import com.velbeno.retrofit.consumer.ResponseFunction
import com.velbeno.retrofit.multipart.MultipartHelper
import com.velbeno.utility.singleton.SingletonManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

@Suppress("MemberVisibilityCanBePrivate")
class FollowTabTubePresenter : BasePresenter() {

    /**
     * fields
     */
    @JvmField
    var response: TubeResponse? = null
    /**
     * Supplies the position used in click logging. onBind copies a non-null value into
     * episodeIndex; a null provider or null value leaves the earlier index in place.
     */
    @JvmField
    var indexProvider: Holder<Int>? = null
    /**
     * Stays -1 until a bind supplies an index, so a follow click before that puts "-1" into the
     * logged bundle.
     */
    private var episodeIndex = -1

    private val coverView: KwaiImageView by bindView(TubeResources.ResourceId.follow_tab_cover)
    private val avatarView: KwaiImageView by bindView(TubeResources.ResourceId.follow_tab_avatar)
    private val tubeNameView: TextView by bindView(TubeResources.ResourceId.follow_tab_tube_name)
    private val watchNumView: TextView by bindView(TubeResources.ResourceId.follow_tab_watch_num)
    private val authorNameView: TextView by bindView(TubeResources.ResourceId.follow_tab_author_name)
    private val followView: TextView by bindView(TubeResources.ResourceId.follow_tab_follow)
    private val tubeDetailGroup: ConstraintLayout by bindView(TubeResources.ResourceId.follow_tab_tube_detail_group)
    private val followAnimView: LottieAnimationView by bindView(TubeResources.ResourceId.follow_tab_follow_anim)

    companion object

    /**
     * Runs only while an activity is attached. FollowClickListener passes the author's user id
     * here as the url argument.
     */
    private fun openUrl(url: String?) {
        activity?.let {
            FollowHelper.followUser(it, url, true, false)
        }
    }

    override fun onBind() {
        super.onBind()

        // Without a tube the method returns before touching any view or registering subscriptions,
        // so the card keeps whatever an earlier bind set.
        val t = response?.tube ?: return
        indexProvider?.get()?.let { episodeIndex = it }

        // header
        val user = t.mUser
        // The avatar and its click handler are set only when the user has avatars; otherwise both
        // are cleared, so the avatar shows nothing and does nothing on click.
        if (user != null && user.mAvatars != null) {
            ImageBinder.bind(avatarView, t.mUser, HeadImageSize.MIDDLE)
            avatarView.setOnClickListener(UserAvatarClickListener(t, this))
        } else {
            avatarView.setImageDrawable(null)
            avatarView.setOnClickListener(null)
        }
        t.mName?.let { tubeNameView.text = it }
        // This progress line is provisional: the last-seen branch below overwrites it when that
        // episode has a name. For example, mLastEpisodeName "E10" with last-seen name "E3" ends up
        // showing the template filled with "E3".
        t.mLastEpisodeName?.let {
            watchNumView.text = String.format(getString(TubeResources.ResourceString.tube_watch_to_template), it)
        }
        t.mUser?.let { it.mName?.let { authorNameView.text = it } }
        // Set on every bind; the click itself does nothing when the author has no id.
        followView.setOnClickListener(FollowClickListener(t, this))

        // The last-seen episode takes priority over the first episode for both the progress line
        // and the cover.
        if (t.mLastSeenEpisode != null) {
            t.mLastSeenEpisode?.mEpisodeName?.let {
                watchNumView.text = String.format(getString(TubeResources.ResourceString.tube_watch_to_template), it)
            }

            // With no photo id the cover click listener is cleared here.
            t.mLastSeenEpisode?.mPhotoId?.let { photoId ->
                coverView.setOnClickListener(LastSeenEpisodeClickListener(photoId, t, this))
            } ?: coverView.setOnClickListener(null)

            ImageBinder.bind(
                    coverView,
                    t.mLastSeenEpisode?.mPhotoId,
                    t.mLastSeenEpisode?.mCoverUrls,
                    PhotoImageSize.MIDDLE,
                    shouldshowpiclabel = t.mLastSeenEpisode?.shouldShowPicLabel() ?: false
            )

        } else {
            // With no last-seen episode the first episode is used, and its name is shown as is
            // rather than through the watch-to template. If mFirstEpisode is also null, the cover
            // keeps its previous image and listener.
            t.mFirstEpisode?.let { firstEpisode ->
                firstEpisode.mEpisodeName?.let {
                    watchNumView.text = it
                }

                firstEpisode.mPhotoId?.let { photoId ->
                    coverView.setOnClickListener(FirstEpisodeClickListener(photoId, t, this))
                } ?: coverView.setOnClickListener(null)

                ImageBinder.bind(
                        coverView,
                        firstEpisode.mPhotoId,
                        firstEpisode.mCoverUrls,
                        PhotoImageSize.MIDDLE,
                        shouldshowpiclabel = firstEpisode.shouldShowPicLabel()
                )
            }
        }

        // Both subscriptions swallow errors with an empty consumer and are registered through
        // addDisposable. Only this one moves to the main thread before it updates views.
        addDisposable(EventBus.observe(TubeLastSeenEpisodeChange::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(TubeMetaEventListener(t, this), Consumer<Throwable> { }))

        addDisposable(EventBus.observe(FollowStateChangeEvent::class.java)
                .subscribe(FollowStatusListener(t, this), Consumer<Throwable> { }))

        // The detail and name listeners need both a tube id and an attached activity. If either is
        // missing, listeners from an earlier bind stay on these views.
        t.mTubeId?.let { tubeId ->
            activity?.let {
                tubeDetailGroup.setOnClickListener(TubeDetailClickListener(it, tubeId, t, this))
                tubeNameView.setOnClickListener(TubeNameClickListener(it, tubeId, t, this))
            }
        }

        // Button visibility follows the tube's follow state at bind time; later changes arrive
        // through FollowStatusListener.
        if (t.isFollowed()) {
            followView.visibility = View.GONE
        } else {
            followView.visibility = View.VISIBLE
        }
    }

    override fun onUnbind() {
        super.onUnbind()
        followAnimView.d()
    }

    /**
     * Hides the follow button, rewinds the animation to progress 0 and shows it before playing.
     * AnimationEndListener hides it again when playback finishes.
     */
    private fun playFollowAnimation() {
        followView.visibility = View.GONE

        val anim = followAnimView
        anim.clearAnimation()
        anim.b()
        anim.d()
        anim.progress = 0f
        anim.visibility = View.VISIBLE
        anim.addAnimatorListener(AnimationEndListener(this))
        anim.playAnimation()
    }

    /**
     * Logs a profile click with the index current at click time, then opens the author's profile
     * if an activity is attached and the user has an id.
     */
    private class UserAvatarClickListener(private val info: TubeInfo, private val presenter: FollowTabTubePresenter) : View.OnClickListener {
        override fun onClick(v: View?) {
            val index = presenter.episodeIndex
            val pageName = presenter.getString(TubeResources.ResourceString.you_may_like)
            TubeLogHelper.reportClickProfile(info, index, pageName)
            presenter.activity?.let {
                info.mUser?.id?.let { userId ->
                    UserProfileActivity.start(it, userId)
                }
            }
        }
    }

    /**
     * The whole handler is skipped when the author has no id. Otherwise it logs a FOLLOW_USER
     * action whose bundle carries the tube name, the tube id if present, the index as text and the
     * author id. It uploads the same action as a proto, and finally hands the user id to openUrl.
     */
    private class FollowClickListener(private val info: TubeInfo, private val presenter: FollowTabTubePresenter) : View.OnClickListener {
        override fun onClick(v: View?) {
            info.mUser?.id?.let { userId ->
                val index = presenter.episodeIndex
                val params = Bundle()
                params.putString("tube_name", info.mName)
                info.mTubeId?.let {
                    params.putString("tube_id", it)
                }
                params.putString("index", index.toString())
                info.mUser?.id?.let {
                    params.putString("author_id", it)
                }
                ActionLogger.logAction("FOLLOW_USER", null, params)
                // report the follow action as a serialized proto upload
                presenter.addDisposable(info.mUser?.id?.let { authorId ->
                    val event = TubeActionLog.ActionEvent()
                    event.type = 5
                    event.action = 11
                    event.targetId = authorId
                    val content = MessageNano.toByteArray(event)
                    // Upload results and errors are both ignored; the subscription is kept through
                    // addDisposable.
                    SingletonManager.get(TubeApiService::class.java)
                            .uploadActionLog(MultipartHelper.create("content", content, "file", null))
                            .map(ResponseFunction())
                            .subscribe(Consumer { }, Consumer<Throwable> { })
                })
                presenter.openUrl(userId)
            }
        }
    }

    /**
     * Logs the play, uploads this tube's info, then launches the player on the last-seen episode's
     * photo if an activity is attached.
     */
    private class LastSeenEpisodeClickListener(
            private val photoId: String, private val info: TubeInfo, private val presenter: FollowTabTubePresenter) : View.OnClickListener {

        override fun onClick(v: View?) {
            val index = presenter.episodeIndex
            val pageName = presenter.getString(TubeResources.ResourceString.you_may_like)

            TubeLogHelper.reportPlayPhoto(info, index, pageName)
            presenter.addDisposable(TubeLogHelper.uploadTubeInfos(listOf(info), 4))
            presenter.activity?.let {
                TubePlayerLauncher.launch(it, photoId)
            }
        }
    }

    /**
     * Performs the same steps as LastSeenEpisodeClickListener, but is installed for the first
     * episode's photo.
     */
    private class FirstEpisodeClickListener(
            private val photoId: String, private val info: TubeInfo, private val presenter: FollowTabTubePresenter)
        : View.OnClickListener {

        override fun onClick(v: View?) {
            val index = presenter.episodeIndex
            val pageName = presenter.getString(TubeResources.ResourceString.you_may_like)

            TubeLogHelper.reportPlayPhoto(info, index, pageName)
            presenter.addDisposable(TubeLogHelper.uploadTubeInfos(listOf(info), 4))
            presenter.activity?.let {
                TubePlayerLauncher.launch(it, photoId)
            }
        }
    }

    /**
     * Handles last-seen-episode changes raised elsewhere; events for any other tube id leave the
     * card untouched.
     */
    private class TubeMetaEventListener(private val info: TubeInfo, private val presenter: FollowTabTubePresenter) : Consumer<Any> {

        override fun accept(any: Any) {
            // The cast relies on the stream delivering only TubeLastSeenEpisodeChange, which the
            // subscription in onBind requests by class.
            val event = any as TubeLastSeenEpisodeChange
            val tubeMeta = event.tubeMeta
            if (tubeMeta.mTubeInfo.mTubeId == info.mTubeId) {
                tubeMeta.mTubeEpisodeInfo?.mEpisodeName?.let {
                    presenter.watchNumView.text = String.format(
                            presenter.getString(TubeResources.ResourceString.tube_watch_to_template), it)
                }
                ImageBinder.bind(
                        presenter.coverView,
                        tubeMeta.mTubeEpisodeInfo.mPhotoId,
                        tubeMeta.mTubeEpisodeInfo.mCoverUrls,
                        PhotoImageSize.MIDDLE,
                        shouldshowpiclabel = tubeMeta.mTubeEpisodeInfo.shouldShowPicLabel())

                // The cover listener is replaced only when the new episode has a photo id;
                // otherwise the earlier listener remains.
                tubeMeta.mTubeEpisodeInfo?.mPhotoId?.let {
                    presenter.coverView.setOnClickListener(TubeEpisodeClickListener(it, this))
                }
            }
        }

        /**
         * Reaches the tube and presenter through the outer listener, so a click logs the index
         * current at that moment.
         */
        private class TubeEpisodeClickListener(private val photoId: String, private val outer: TubeMetaEventListener) : View.OnClickListener {
            override fun onClick(v: View?) {
                val info = outer.info
                val index = outer.presenter.episodeIndex
                val pageName = outer.presenter.getString(TubeResources.ResourceString.you_may_like)

                TubeLogHelper.reportPlayPhoto(info, index, pageName)
                outer.presenter.addDisposable(TubeLogHelper.uploadTubeInfos(listOf(info), 4))
                TubePlayerLauncher.launch(outer.presenter.activity, photoId)
            }
        }
    }

    /**
     * Compares the event's user id with this tube's author; a tube without an author id ignores
     * every event.
     */
    private class FollowStatusListener(private val info: TubeInfo, private val presenter: FollowTabTubePresenter) : Consumer<Any> {
        override fun accept(any: Any) {
            val event = any as FollowStateChangeEvent
            info.mUser?.id?.let {
                if (event.userId == it) {
                    // On follow, playFollowAnimation also sets the button to GONE, so it stays
                    // hidden during and after the animation. On unfollow only the button comes
                    // back.
                    if (event.isFollow) {
                        presenter.followView.visibility = View.GONE
                        presenter.playFollowAnimation()
                    } else {
                        presenter.followView.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * The tube detail group and the tube name both log a tag click and open the series detail for
     * the tube id captured at bind time.
     */
    private class TubeDetailClickListener(
            private val activity: Activity, private val tubeId: String, private val info: TubeInfo, private val presenter: FollowTabTubePresenter) : View.OnClickListener {
        override fun onClick(v: View?) {
            val index = presenter.episodeIndex
            val pageName = presenter.getString(TubeResources.ResourceString.you_may_like)
            TubeLogHelper.reportClickTag(info, index, pageName)

            TubeUtils.openSeriesDetail(activity, tubeId)
        }
    }

    /**
     * Performs the same steps as TubeDetailClickListener, attached to the tube name view.
     */
    private class TubeNameClickListener(
            private val activity: Activity, private val tubeId: String, private val info: TubeInfo, private val presenter: FollowTabTubePresenter) : View.OnClickListener {
        override fun onClick(v: View?) {
            val index = presenter.episodeIndex
            val pageName = presenter.getString(TubeResources.ResourceString.you_may_like)
            TubeLogHelper.reportClickTag(info, index, pageName)

            TubeUtils.openSeriesDetail(activity, tubeId)
        }
    }

    /**
     * Hides the animation view when playback ends, leaving the follow button hidden as
     * playFollowAnimation left it.
     */
    class AnimationEndListener(private val presenter: FollowTabTubePresenter) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            presenter.followAnimView.b()
            presenter.followAnimView.visibility = View.GONE
        }
    }
}
