/*
 * Runs a one-time animated guide on the forward button of a slide-play page, and opens the share
 * dialog when the button or its animations are tapped. If the guide was never shown, onBind
 * prepares a chain: the icon shrinks, IconToLottieListener plays a one-shot lottie, and
 * LottieToLoopListener swaps in a looping lottie. Player state 3 starts guideTimer, and its
 * callback checkShowGuide starts the chain once playback nears the end, setting
 * CommonPreferences.tubeShareGuide, which onBind and checkShowGuide both test. Page detach,
 * scroll start, loss of visibility, a tap and destroy all call resetGuide, which cancels every
 * animation and brings back the plain icon.
 */
package com.velbeno.gifshow.tube2.slideplay.common.presenter.episode

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.airbnb.lottie.LottieDrawable
import com.smile.gifmaker.mvps.presenter.PresenterV2
import com.smile.gifshow.annotation.injector.ValueHolder
import com.velbeno.gifshow.detail.controller.DetailController
import com.velbeno.gifshow.detail.event.ScreenVisibilityEvent
import com.velbeno.gifshow.detail.click.ThrottledClickListener
import com.velbeno.gifshow.detail.progress.DetailProgressHelper
import com.velbeno.gifshow.detail.progress.ProgressHelper
import com.velbeno.gifshow.detail.slideplay.SlidePlayListener
import com.velbeno.gifshow.detail.slideplay.SlidePlayListenerAdapter
import com.velbeno.gifshow.entity.QPhoto
import com.velbeno.gifshow.entity.CommonPreferences
import com.velbeno.gifshow.homepage.scroll.PageScrollListener
import com.velbeno.gifshow.tube2.TubeResources
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.velbeno.gifshow.tube2.share.TubeShareDialogFragment
import com.velbeno.gifshow.tube2.share.TubeShareThirdPlatformModel
import com.velbeno.gifshow.tube2.share.createShareCallback
import com.velbeno.gifshow.tube2.share.getSharePlatforms
import com.velbeno.gifshow.tube2.share.logShareEntranceEvent
import com.velbeno.gifshow.tube2.share.shareTubeInfo
import com.velbeno.gifshow.tube2.slideplay.common.PlayStateChecker
import com.velbeno.gifshow.tube2.slideplay.pager.TubePlayViewPager
import com.velbeno.gifshow.tube2.widget.LottieAnimationViewCopy
import com.velbeno.gifshow.util.RxUtil
import com.velbeno.plugin.player.PlayerListeners.PlayerStateListener
import com.velbeno.utility.CountdownTimer
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

/**
 * 微信转发引导
 */
class ForwardButtonPresenter : PresenterV2() {

    /**
     * Raw lottie resources for the one-shot and looping animations; assigned only in onBind when
     * the guide has not been shown, otherwise they stay 0 and nothing is loaded.
     */
    private var lottieRes = 0
    private var lottieLoopRes = 0

    /**
     * Assigned only when a player is available in onBind; checkShowGuide can only run after that,
     * because guideTimer is started solely by the player listener registered in the same block.
     */
    private lateinit var progressHelper: ProgressHelper

    private var guideTimer: CountdownTimer? = null
    /**
     * Visibility event subscription, renewed on each page attach and disposed by resetGuide, so
     * events stop arriving until the next attach.
     */
    private var subscription: Disposable? = null

    private lateinit var forwardButton: View
    internal lateinit var forwardIcon: View
    internal lateinit var forwardLottie: LottieAnimationViewCopy
    internal lateinit var forwardLottieLoop: LottieAnimationViewCopy
    private lateinit var forwardCount: TextView
    /**
     * Shrink-out of the icon that opens the guide chain; the two sets below are shrink-outs of the
     * lottie views whose listeners grow the icon back. resetGuide cancels all three.
     */
    private var guideAnimator: Animator? = null
    private var lottieAnimatorSet: AnimatorSet? = null
    private var lottieLoopAnimatorSet: AnimatorSet? = null
    private val lottieToLoopListener = LottieToLoopListener(this)
    /** Kept in a field so that onUnbind can remove what onBind added. */
    private val stateListener = PlayerStateListener { playState -> handlePlayState(playState) }

    /**
     * guideShown records whether the last checkShowGuide found playback inside the end window and
     * is cleared on each bind; guideRunning is true from guide start until resetGuide.
     */
    private var guideShown = false
    private var guideRunning = false
    /**
     * Starts true; onPageAttached sets it to the inverse of isAutoPlayLocked, and each ScreenVisibilityEvent
     * then overwrites it.
     */
    private var isVisibleToUser = true

    @JvmField var photo: QPhoto? = null
    @JvmField var playerProvider: DetailController? = null

    @JvmField var pageListeners: MutableList<SlidePlayListener>? = null
    @JvmField var scrollListeners: MutableList<PageScrollListener>? = null
    lateinit var playState: PlayStateChecker
    lateinit var isAutoPlayLocked: ValueHolder<Boolean>
    lateinit var eventSubject: PublishSubject<ScreenVisibilityEvent>
    lateinit var viewPager: TubePlayViewPager

    private val pageListener = object : SlidePlayListenerAdapter() {
        override fun onPageAttached() {
            // renewDisposable replaces any earlier subscription, so reattaching does not stack
            // handlers; an event reporting the page hidden cancels a running guide.
            subscription = RxUtil.renewDisposable(subscription) {
                eventSubject.subscribe { event ->
                    isVisibleToUser = event.visible

                    if (!isVisibleToUser && guideRunning) {
                        resetGuide()
                    }
                }
            }
            // Read after subscribing: while auto-play is locked the page counts as hidden, and
            // checkShowGuide will not start the guide until an event reports it visible.
            val locked = isAutoPlayLocked.get()
            isVisibleToUser = !locked
        }

        override fun onPageDetached() {
            resetGuide()
        }
    }

    private val scrollListener = object : PageScrollListener {
        override fun calculateProgress(offset: Float): Float {
            return offset
        }

        override fun onSlideFinished(offset: Float) {
        }

        // Any drag start cancels a running guide; the other callbacks do nothing, and
        // calculateProgress passes offsets through unchanged.
        override fun onDragStart(offset: Float) {
            if (guideRunning) {
                resetGuide()
            }
        }

        override fun onProgressChanged(offset: Float, fromUser: Boolean) {
        }

        override fun onDragRelease(offset: Float) {
        }
    }

    override fun onCreate() {
        super.onCreate()
        val view = getRootView()
        forwardButton = view.findViewById(TubeResources.IdResources.forward_button)
        forwardIcon = view.findViewById(TubeResources.IdResources.forward_icon)
        forwardLottie = view.findViewById(TubeResources.IdResources.forward_button_lottie)
        forwardLottieLoop = view.findViewById(TubeResources.IdResources.forward_button_lottie_loop)
        forwardCount = view.findViewById(TubeResources.IdResources.forward_count)
    }

    override fun onBind() {
        // Needs pageListeners and scrollListeners set before bind, since the !! throws otherwise;
        // onUnbind removes both listeners again.
        pageListeners!!.add(pageListener)
        scrollListeners!!.add(scrollListener)

        forwardButton.setVisibility(View.VISIBLE)
        forwardButton.setOnClickListener(object : ThrottledClickListener(forwardIcon) {
            override fun onDebouncedClick(view: View) {
                val a = getActivity()
                val p = photo
                // Without a FragmentActivity, a photo or its tube info the tap does nothing; the
                // guide is reset only when the dialog actually opens.
                val tubeInfo = p?.tubeMeta?.mTubeInfo
                if (a is FragmentActivity && tubeInfo != null) {
                    resetGuide()
                    val shareDialog = TubeShareDialogFragment.Builder()
                            .setChannels(getSharePlatforms())
                            .setListener(object : TubeShareDialogFragment.Listener<TubeShareThirdPlatformModel> {
                                override fun onSelect(item: TubeShareThirdPlatformModel?) {
                                    item ?: return
                                    shareTubeInfo(a, tubeInfo, item.getPlatform(), createShareCallback())
                                }
                            })
                            .build()
                    shareDialog.show(a.supportFragmentManager, "share_dialog")
                    // Pager scrolling is turned off while the dialog is up and turned on again
                    // when the dialog is destroyed.
                    viewPager.setEnabledFlag(false, 6)
                    shareDialog.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                        if (event == Lifecycle.Event.ON_DESTROY) viewPager.setEnabledFlag(true, 6)
                    })
                    logShareEntranceEvent(null)
                }
            }
        })
        // Restores the icon in case a previous bind left it mid-shrink and hides both lottie
        // views, so every bind starts from the plain icon.
        resetViewState(forwardIcon)
        forwardIcon.setVisibility(View.VISIBLE)
        forwardLottie.setVisibility(View.GONE)
        forwardLottieLoop.setVisibility(View.GONE)

        // guide already shown
        if (!CommonPreferences.tubeShareGuide) {
            // Animations, timer and player listener are prepared only when the guide was never
            // shown; otherwise the button stays a static icon.
            lottieRes = TubeResources.Raw.lottie_detail_guide_wechat
            lottieLoopRes = TubeResources.Raw.lottie_detail_guide_wechat_loop

            guideAnimator = createScaleOutAnimator(forwardIcon, 200, IconToLottieListener(this))
            forwardLottie.setVisibility(View.GONE)
            forwardLottie.setAnimation(lottieRes)
            // The one-shot lottie's end is observed on its drawable, where LottieToLoopListener
            // starts the looping lottie.
            forwardLottie.lottieDrawable.removeAnimatorListener(lottieToLoopListener)
            forwardLottie.lottieDrawable.addAnimatorListener(lottieToLoopListener)
            // Taps on either lottie are routed to forwardButton.performClick, so they open the
            // same share dialog as the icon.
            forwardLottie.setOnClickListener { onLottieClick(it) }

            lottieAnimatorSet = createScaleOutAnimator(forwardLottie, 200, ResetAfterLottieListener(this))

            forwardLottieLoop.setVisibility(View.GONE)
            forwardLottieLoop.setAnimation(lottieLoopRes)
            // The loop repeats until resetGuide calls cancelAnimation.
            forwardLottieLoop.setRepeatCount(LottieDrawable.INFINITE)
            forwardLottieLoop.setOnClickListener { onLottieLoopClick(it) }

            lottieLoopAnimatorSet = createScaleOutAnimator(forwardLottieLoop, 200, ResetAfterLoopListener(this))

            // guideTimer is built with 1000 and checkShowGuide as its callback; only
            // handlePlayState starts it, and stopGuideTimer stops it.
            guideTimer = CountdownTimer(1000, {
                checkShowGuide()
            })
            guideRunning = false

            // Without a controller or player no listener is added, so guideTimer is never started
            // and progressHelper stays unassigned.
            playerProvider?.let { playerProvider ->
                playerProvider.getPlayer()?.let { player ->
                    progressHelper = DetailProgressHelper(player, photo, 3)
                    player.addStateListener(stateListener)
                }
            }
        }

        guideShown = false
    }

    /**
     * Player state 3 starts guideTimer and 4 stops it; any other state leaves it as it is.
     */
    private fun handlePlayState(playState: Int) {
        if (playState == 3) {
            guideTimer?.start()
        } else if (playState == 4) {
            stopGuideTimer()
        }
    }

    // starts the guide once playback is within 10 seconds of the end
    private fun checkShowGuide() {
        val progress = progressHelper.getCurrentPosition()
        val duration = progressHelper.getDuration()
        // A zero duration leaves nothing to compare against; returning here also leaves guideShown
        // unchanged.
        if (duration == 0L) return

        // All must hold: playback in the window, not already in it at the previous check, no guide
        // running, page visible, not blocked by playState, and never shown before. The preference
        // is set first, so the guide starts at most once, even across binds.
        if (!guideShown && progress + 10000 >= duration && !guideRunning
                && isVisibleToUser && !playState.isGuideBlocked() && !CommonPreferences.tubeShareGuide) {
            CommonPreferences.tubeShareGuide = true

            forwardLottie.setVisibility(View.GONE)
            forwardLottieLoop.setVisibility(View.GONE)
            forwardIcon.setVisibility(View.VISIBLE)
            guideAnimator?.start()
            guideRunning = true
        }

        // Example: duration 60000 and progress 52000 give 62000 >= 60000, so guideShown becomes
        // true; if the guide was blocked at that check, later checks in the same window cannot
        // start it until progress drops below 50000, as after a replay.
        guideShown = progress + 10000 >= duration
    }

    private fun stopGuideTimer() {
        guideTimer?.stop()
    }

    private fun createScaleOutAnimator(
            view: View,
            duration: Long,
            listener: Animator.AnimatorListener):
            AnimatorSet {

        val animatorSet = AnimatorSet()
        // The view shrinks to 20% and fades to zero together over duration ms with an accelerating
        // curve; resetViewState undoes all three properties.
        val scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1.0f, 0.2f);
        val scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.0f, 0.2f);
        val transparent = ObjectAnimator.ofFloat(view, View.ALPHA, 1.0f, 0.0f);
        animatorSet.playTogether(scaleX, scaleY, transparent)
        animatorSet.setInterpolator(AccelerateInterpolator())
        animatorSet.setDuration(duration)
        animatorSet.addListener(listener)
        return animatorSet
    }

    private fun onLottieLoopClick(view: View) {
        forwardButton.performClick()
    }

    private fun onLottieClick(view: View) {
        forwardButton.performClick()
    }

    private fun resetGuide() {
        // Animators are cancelled before views are hidden: cancelling a running Animator also
        // delivers onAnimationEnd, whose listeners can make a lottie or the icon visible again,
        // and the following lines undo that.
        guideAnimator?.cancel()
        lottieAnimatorSet?.cancel()
        lottieLoopAnimatorSet?.cancel()
        forwardLottie.setVisibility(View.GONE)
        forwardLottieLoop.setVisibility(View.GONE)
        forwardLottie.cancelAnimation()
        forwardLottieLoop.cancelAnimation()
        forwardIcon.setVisibility(View.VISIBLE)
        resetViewState(forwardIcon)

        // Also drops the visibility subscription and stops the timer, so no guide can start until
        // the next attach and the next player state 3.
        guideRunning = false
        RxUtil.dispose(subscription)
        stopGuideTimer()
    }

    override fun onUnbind() {
        super.onUnbind()

        pageListeners?.remove(pageListener)
        scrollListeners?.remove(scrollListener)
        playerProvider?.getPlayer()?.removeStateListener(stateListener)
    }

    override fun onDestroy() {
        // Cancels animations and the timer before the presenter goes away; the views are still
        // assigned from onCreate.
        resetGuide()
        super.onDestroy()
    }

    companion object {
        /**
         * Used by the listeners as well as onBind and resetGuide to return a view to full size and
         * opacity after a scale-out.
         */
        internal fun resetViewState(view: View) {
            view.setAlpha(1f)
            view.setScaleX(1f)
            view.setScaleY(1f)
        }
    }
}
