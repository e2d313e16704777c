/*
 * Drives the forward (share) button on a slide-play detail page and a one-time share guide
 * animation around it. A click may request a random-look item, then opens a tube share dialog
 * fragment and keeps the pager from scrolling until that dialog is destroyed. While the
 * share-guide preference is unset, onBind builds the animators and a countdown timer that is
 * driven by player state, and checkProgress starts the guide once playback gets within 10 seconds
 * of the end. The guide shrinks the icon, plays a one-shot Lottie and then hands off to an endless
 * loop Lottie. resetAnimations returns everything to the plain icon and is called on page
 * unselect, on a hidden visibility event, on homepage offset settle, on click and on destroy.
 * onCreate must run before onBind because the lateinit views are looked up there.
 */
package com.velbeno.gifshow.details.slideplay.common.presenter.right

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.airbnb.lottie.LottieDrawable
import com.smile.gifmaker.mvps.presenter.PresenterV2
import com.smile.gifshow.annotation.injector.Holder
import com.velbeno.gifshow.details.R
import com.velbeno.gifshow.details.slideplay.common.SlidePanelController
import com.velbeno.gifshow.details.slideplay.pager.TubePlayViewPager
import com.velbeno.gifshow.details.slideplay.randomlook.RandomLookHelper
import com.velbeno.gifshow.details.widget.LottieAnimationViewCopy
import com.velbeno.gifshow.detail.progress.TubeDataProvider
import com.velbeno.gifshow.detail.progress.TubeDataProviderImpl
import com.velbeno.gifshow.detail.listener.ThrottleClickListener
import com.velbeno.gifshow.detail.event.ScreenVisibilityEvent
import com.velbeno.gifshow.detail.controller.DetailController
import com.velbeno.gifshow.detail.slideplay.SlidePlayListener
import com.velbeno.gifshow.detail.slideplay.SlidePlayListenerAdapter
import com.velbeno.gifshow.entity.CommonPreferences
import com.velbeno.gifshow.entity.QPhoto
import com.velbeno.gifshow.homepage.scroll.HomepageOffsetCallback
import com.velbeno.gifshow.share.logChannelShareClick
import com.velbeno.gifshow.share.logShareEntrance
import com.velbeno.gifshow.util.RxUtil
import com.velbeno.plugin.RequestTube2Plugin
import com.velbeno.utility.CountdownTimer
import com.velbeno.utility.plugin.PluginManager
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

class ForwardButtonPresenter : PresenterV2() {

    private var randomLookDisposable: Disposable? = null

    lateinit var forwardButton:View

    lateinit var forwardIcon: View

    lateinit var forwardButtonLottie: LottieAnimationViewCopy

    lateinit var forwardButtonLottieLoop: LottieAnimationViewCopy

    lateinit var forwardCount: TextView

    @JvmField
    var photo: QPhoto? = null

    @JvmField
    var detailPresenter: DetailController? = null

    @JvmField
    var slideListeners: MutableList<SlidePlayListener>? = null

    @JvmField
    var eventSubject: PublishSubject<ScreenVisibilityEvent>? = null

    @JvmField
    var slidePanelController: SlidePanelController? = null

    @JvmField
    var flagHolder: Holder<Boolean>? = null

    @JvmField
    var pageListeners: MutableList<HomepageOffsetCallback>? = null

    @JvmField
    var tubePlayViewPager: TubePlayViewPager? = null

    private var lottieGuideRes: Int = 0
    private var lottieGuideLoopRes: Int = 0
    private var fadeOutAnimator: Animator? = null
    private var lottieAnimatorSet: AnimatorSet? = null
    private var loopAnimatorSet: AnimatorSet? = null

    private var tubeDataProvider: TubeDataProvider? = null

    private var countdownTimer: CountdownTimer? = null

    private var isPlaying: Boolean = false
    private var countdownDisposable: Disposable? = null

    private var guideShown: Boolean = false

    private var visible: Boolean = true

    /**
     * Attached to the one-shot guide drawable: when it finishes, that view is hidden and the
     * infinite loop Lottie takes over in the same spot.
     */
    private val lottieGuideEndListener = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            forwardButtonLottie.visibility = View.GONE
            forwardButtonLottieLoop.visibility = View.VISIBLE
            forwardButtonLottieLoop.playAnimation()
        }
    }

    private val slidePlayListener = object : SlidePlayListenerAdapter() {

        override fun onPageSelected() {
            // Each page selection swaps countdownDisposable for a fresh subscription from
            // subscribeEvents, because resetAnimations disposes it and otherwise visibility events
            // would stop arriving after the first reset.
            countdownDisposable = RxUtil.replaceWith(countdownDisposable, this@ForwardButtonPresenter::subscribeEvents)
            // The initial visibility comes from the injected holder; later ScreenVisibilityEvents
            // overwrite it.
            visible = !flagHolder!!.get()
        }

        override fun onPageUnselected() {
            resetAnimations()
        }
    }

    /**
     * The parameter is ignored. A hidden event only tears down the guide if it is currently
     * showing, so hiding before the guide starts just blocks checkProgress through visible.
     */
    private fun subscribeEvents(ignored: Void?): Disposable =
         eventSubject!!.subscribe { event ->
             visible = event.visible
             if (!visible && guideShown) {
                 resetAnimations()
             }
         }

    override fun onCreate() {
        super.onCreate()
        val rootView = getRootView()
        forwardButton = rootView.findViewById(R.id.forward_button)
        forwardIcon = rootView.findViewById(R.id.forward_icon)
        forwardButtonLottie = rootView.findViewById(R.id.forward_button_lottie)
        forwardButtonLottieLoop = rootView.findViewById(R.id.forward_button_lottie_loop)
        forwardCount = rootView.findViewById(R.id.forward_count)
    }

    override fun onBind() {
        slideListeners!!.add(slidePlayListener)
        pageListeners!!.add(offsetCallback)
        forwardButton.visibility = View.VISIBLE
        // The throttle listener is tied to forwardIcon; both Lottie views route their clicks
        // through forwardButton.performClick so they share this path.
        forwardButton.setOnClickListener(object : ThrottleClickListener(forwardIcon) {
            override fun onThrottledClick(v: View?) {
                val activity: Activity? = getActivity()
                if (tubeDataProvider != null) {
                    // tubeDataProvider is non-null only when this bind set up the guide and a
                    // player existed, so a random-look request is sent only in that case.
                    randomLookDisposable = RandomLookHelper.requestRandomLook(photo!!,
                            tubeDataProvider!!.currentPosition, 8)
                }
                // The share dialog needs a FragmentActivity for its fragment manager and the
                // photo's tube info. Without them the click does nothing more.
                if (activity is FragmentActivity && photo != null && photo!!.tubeMeta != null
                        && photo!!.tubeMeta.mTubeInfo != null) {
                    resetAnimations()
                    val dialogFragment = PluginManager.get(RequestTube2Plugin::class.java)
                            .getTubeShareDialogFragment(activity, photo!!.tubeMeta.mTubeInfo, ::logChannelShareClick)
                    val manager = activity.supportFragmentManager
                    // commitAllowingStateLoss lets the add go through even after the activity has
                    // saved its state, where a plain commit would throw.
                    manager.beginTransaction().add(dialogFragment, "share_dialog")
                            .commitAllowingStateLoss()
                    // Paging is locked while the dialog is open. The observer below unlocks it
                    // with the same second argument when the fragment reaches ON_DESTROY and then
                    // removes itself.
                    tubePlayViewPager!!.setScrollEnabled(false, 6)
                    dialogFragment.lifecycle.addObserver(object : LifecycleObserver {
                        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                        fun OnDestory() {
                            dialogFragment.lifecycle.removeObserver(this)
                            tubePlayViewPager!!.setScrollEnabled(true, 6)
                        }
                    })
                    logShareEntrance(null)
                }
            }
        })
        // Restores the plain icon and clears the timer and provider left from a previous bind, so
        // a photo bound after the guide preference is set gets no timer, no provider and no guide.
        resetViewScale(forwardIcon)
        forwardIcon.visibility = View.VISIBLE
        forwardButtonLottie.visibility = View.GONE
        forwardButtonLottieLoop.visibility = View.GONE
        stopCountdown()
        countdownTimer = null
        tubeDataProvider = null
        // Once checkProgress sets tubeShareGuide, later binds skip this whole block.
        if (!CommonPreferences.tubeShareGuide) {
            lottieGuideRes = R.raw.lottie_detail_guide_wechat
            lottieGuideLoopRes = R.raw.lottie_detail_guide_wechat_loop
            // Shrinks the icon to 20% and fades it over 200 ms. At the end it swaps the icon for
            // the one-shot Lottie and starts it.
            fadeOutAnimator = createScaleAnimator(forwardIcon, 200, object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    forwardIcon.visibility = View.GONE
                    forwardButtonLottie.visibility = View.VISIBLE
                    forwardButtonLottie.playAnimation()
                }
            })
            forwardButtonLottie.visibility = View.GONE
            forwardButtonLottie.setAnimation(lottieGuideRes)
            // The drawable stays with the view across binds, so the listener is removed before it
            // is added again to keep a single registration.
            forwardButtonLottie.lottieDrawable.removeAnimatorListener(lottieGuideEndListener)
            forwardButtonLottie.lottieDrawable.addAnimatorListener(lottieGuideEndListener)
            forwardButtonLottie.setOnClickListener(View.OnClickListener { onLottieClick(it) })
            lottieAnimatorSet = createScaleAnimator(forwardButtonLottie, 200, object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    forwardButtonLottie.visibility = View.GONE
                    resetViewScale(forwardButtonLottie)
                    forwardIcon.visibility = View.VISIBLE
                    forwardIcon.showAnimation(object : AnimatorListenerAdapter() {})
                }
            })
            forwardButtonLottieLoop.visibility = View.GONE
            forwardButtonLottieLoop.setAnimation(lottieGuideLoopRes)
            // The loop has no end, so only cancelAnimation in resetAnimations stops it.
            forwardButtonLottieLoop.setRepeatCount(LottieDrawable.INFINITE)
            forwardButtonLottieLoop.setOnClickListener(View.OnClickListener { onLottieLoopClick(it) })
            loopAnimatorSet = createScaleAnimator(forwardButtonLottieLoop, 200, object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    forwardButtonLottieLoop.visibility = View.GONE
                    resetViewScale(forwardButtonLottieLoop)
                    forwardIcon.visibility = View.VISIBLE
                    forwardIcon.showAnimation(object : AnimatorListenerAdapter() {})
                }
            })
            // The timer calls checkProgress and is started and stopped only through handleState.
            countdownTimer = CountdownTimer(1000) { checkProgress() }
            guideShown = false
            if (detailPresenter != null && detailPresenter!!.player != null) {
                val player = detailPresenter!!.player
                tubeDataProvider = TubeDataProviderImpl(player, photo!!, 3)

                // Player states drive the timer: see handleState.
                player.addPlayerStateListener { state -> handleState(state) }
            }
        }
        // Starting false lets the first progress check fire the guide if playback is already
        // inside the final 10 seconds.
        isPlaying = false
    }

    /**
     * State 3 starts the countdown and state 4 stops it. Any other state leaves the timer as it
     * is.
     */
    private fun handleState(it: Int) {
        if (it == 3) {
            countdownTimer?.start()
        } else if (it == 4) {
            stopCountdown()
        }
    }

    /**
     * Runs on each timer callback. A zero duration returns before isPlaying is updated, so nothing
     * is decided until the length is known.
     */
    private fun checkProgress() {
        val currentPosition = tubeDataProvider!!.currentPosition
        val duration = tubeDataProvider!!.duration
        if (duration == 0L) {
            return
        }

        // Show the share guide once playback is within 10 seconds of the end.
        if (!isPlaying && currentPosition + 10000 >= duration && !guideShown && visible
                && !slidePanelController!!.isNotFullyShown && !CommonPreferences.tubeShareGuide) {

            // Set before the animation starts, so the guide is not offered again once it has been
            // triggered.
            CommonPreferences.tubeShareGuide = true
            forwardButtonLottie.visibility = View.GONE
            forwardButtonLottieLoop.visibility = View.GONE
            forwardIcon.visibility = View.VISIBLE
            fadeOutAnimator?.start()
            guideShown = true
        }

        // isPlaying holds whether the last check fell inside the end window, so the guide fires
        // only on the check that enters it. Example: with duration 60000, position 49000 gives
        // 59000 < 60000, which is outside. Position 50000 gives 60000 >= 60000, which triggers the
        // guide and sets isPlaying to true, so later ticks do not fire it again.
        isPlaying = currentPosition + 10000 >= duration
    }

    private fun stopCountdown() {
        countdownTimer?.stop()
    }

    /**
     * Forwards to the button so the throttle and share logic apply the same way as a direct tap.
     */
    private fun onLottieClick(it: View) {
        forwardButton.performClick()
    }

    private fun onLottieLoopClick(it: View) {
        forwardButton.performClick()
    }

    /**
     * Cancelling an Android Animator also calls its onAnimationEnd, so fadeOutAnimator's end
     * handler can hide the icon and start the Lottie. The visibility and scale lines after the
     * cancels undo that and leave only the full-size icon.
     */
    private fun resetAnimations() {
        fadeOutAnimator?.cancel()
        lottieAnimatorSet?.cancel()
        loopAnimatorSet?.cancel()
        forwardButtonLottie.visibility = View.GONE
        forwardButtonLottieLoop.visibility = View.GONE
        forwardButtonLottie.cancelAnimation()
        forwardButtonLottieLoop.cancelAnimation()
        forwardIcon.visibility = View.VISIBLE
        resetViewScale(forwardIcon)
        guideShown = false

        // This drops the visibility subscription until the next onPageSelected and stops the timer
        // until the player next reports state 3.
        RxUtil.dispose(countdownDisposable)
        stopCountdown()
    }

    /**
     * Undoes the 0.2 scale and zero alpha that a scale-out animator leaves on a view.
     */
    private fun resetViewScale(view: View) {
        view.alpha = 1.0f
        view.scaleX = 1.0f
        view.scaleY = 1.0f
    }

    /**
     * Builds the set without starting it. The view shrinks from full size to 20% and fades to
     * transparent over the given duration, speeding up as it goes.
     */
    private fun createScaleAnimator(view: View, duration: Long, animatorListener: AnimatorListenerAdapter): AnimatorSet{
        val animatorSet = AnimatorSet()
        val scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 0.2f)
        val scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 0.2f)
        val alpha = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f)
        animatorSet.playTogether(scaleX, scaleY, alpha)
        animatorSet.interpolator = AccelerateInterpolator()
        animatorSet.duration = duration
        animatorSet.addListener(animatorListener)
        return animatorSet
    }

    /**
     * The reverse of createScaleAnimator: it grows the view from 20% and fades it in over 200 ms,
     * slowing down at the end, and starts right away.
     */
    private fun View.showAnimation(animatorListener: Animator.AnimatorListener) {
        val animatorSet = AnimatorSet()
        val scaleX = ObjectAnimator.ofFloat(this, View.SCALE_X, 0.2f, 1f)
        val scaleY = ObjectAnimator.ofFloat(this, View.SCALE_Y, 0.2f, 1f)
        val alpha = ObjectAnimator.ofFloat(this, View.ALPHA, 0f, 1f)
        animatorSet.playTogether(scaleX, scaleY, alpha)
        animatorSet.interpolator = DecelerateInterpolator()
        animatorSet.duration = 200
        animatorSet.addListener(animatorListener)
        animatorSet.start()
    }

    /**
     * Removes the listeners added in onBind and disposes any random-look request still pending.
     */
    override fun onUnbind() {
        randomLookDisposable?.dispose()
        super.onUnbind()
        slideListeners?.remove(slidePlayListener)
        pageListeners?.remove(offsetCallback)
    }

    override fun onDestroy() {
        // Cancels running animators and the timer before the presenter goes away.
        resetAnimations()
        super.onDestroy()
    }

    /**
     * Only the settle callback acts: when the homepage offset settles while the guide is showing,
     * the guide is torn down. mapOffset returns the offset unchanged.
     */
    private val offsetCallback: HomepageOffsetCallback = object : HomepageOffsetCallback {
        override fun mapOffset(offset: Float): Float {
            return offset
        }

        override fun onOffsetChangedAnimated(offset: Float, isDragging: Boolean) {

        }

        override fun onOffsetChanged(offset: Float) {

        }

        override fun onOffsetDragged(offset: Float) {

        }

        override fun onOffsetSettled(offset: Float) {
            if (guideShown) {
                resetAnimations()
            }
        }
    }
}
