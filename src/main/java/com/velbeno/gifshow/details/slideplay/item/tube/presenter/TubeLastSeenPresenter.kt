/*
 * Shows a "last watched" hint for a series episode when its page is selected, and lets the user
 * jump to the stored episode or dismiss the hint. onBind registers an inner page listener in the
 * injected listener list, and onUnbind removes it and drops any pending auto-hide. The injected
 * lastSeenFlag holder gates whether the hint is offered, and it is cleared on close, on auto-hide,
 * on jump and when the page is unselected. Dismissal goes through one helper that both clears the
 * flag and hides the view.
 */
package com.velbeno.gifshow.details.slideplay.item.tube.presenter

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.kuaishou.android.toast.ToastAnimations
import com.smile.gifshow.annotation.injector.Holder
import com.velbeno.gifshow.detail.PhotoDetailActivity
import com.velbeno.gifshow.detail.slideplay.SlidePlayListener
import com.velbeno.gifshow.detail.slideplay.SlidePlayListenerAdapter
import com.velbeno.gifshow.details.DetailResources
import com.velbeno.gifshow.details.slideplay.TubeDetailActivity
import com.velbeno.gifshow.details.slideplay.common.SlidePanelController
import com.velbeno.gifshow.details.slideplay.pager.TubePlayViewPager
import com.velbeno.gifshow.entity.QPhoto
import com.velbeno.gifshow.kottor.BasePresenter
import com.velbeno.gifshow.widget.DebouncedClickListener
import java.util.concurrent.TimeUnit

/**
 * @description 剧集上次观看提示
 */
class TubeLastSeenPresenter : BasePresenter() {

    @JvmField
    var pageListeners: MutableList<SlidePlayListener>? = null

    @JvmField
    var slidePlayPlan: SlidePanelController? = null

    @JvmField
    var photo: QPhoto? = null

    @JvmField
    var viewPager: TubePlayViewPager? = null

    @JvmField
    var photoParam: PhotoDetailActivity.PhotoDetailParam? = null

    @JvmField
    var lastSeenFlag: Holder<Boolean>? = null

    /**
     * Bound to the main looper, so the delayed hide runs on the UI thread where the views may be
     * touched.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    private val pageListener = LastSeenListener()

    private val hideRunnable = Runnable { hideLastSeen() }

    val mTubeLastSeenView: View by bindView(DetailResources.IdRes.tube_last_seen_view)

    private val mCloseBackground: LinearLayout by bindView(DetailResources.IdRes.close_background)

    private val mClose: ImageView by bindView(DetailResources.IdRes.close)

    private val mJump: TextView by bindView(DetailResources.IdRes.jump)

    private val mLastSeen: TextView by bindView(DetailResources.IdRes.last_seen_tv)

    /**
     * Registration here pairs with removal in onUnbind, so the same listener instance is never
     * left in the list after this presenter is unbound.
     */
    override fun onBind() {
        super.onBind()
        pageListeners?.add(pageListener)
    }

    override fun onUnbind() {
        super.onUnbind()
        pageListeners?.remove(pageListener)
        getMainHandler().removeCallbacks(hideRunnable)
    }

    fun getStringRes(resId: Int): String {
        return getString(resId)
    }

    fun getMainHandler(): Handler {
        return mainHandler
    }

    inner class LastSeenListener : SlidePlayListenerAdapter() {
        override fun onPageSelected() {
            // Nothing runs when the holder or its value is null; when the value is false, only the
            // panel check below runs.
            lastSeenFlag?.get()?.let { shown ->
                if (shown) {
                    val lastSeenEpisode = photoParam?.mLastSeenEpisode
                    lastSeenEpisode?.let {
                        it.mPhotoId?.let {
                            mJump.setOnClickListener(object : DebouncedClickListener() {
                                override fun onDebouncedClick(view: View) {
                                    // The flag is cleared before leaving, so a later
                                    // onPageSelected on this holder skips the hint.
                                    lastSeenFlag?.set(false)
                                    openEpisode(it)
                                    lastSeenEpisode.mEpisodeName?.let {
                                        ToastAnimations.make(
                                            String.format(
                                                getStringRes(DetailResources.StringRes.tube_playing_count_template),
                                                it
                                            )
                                        )
                                    }
                                }
                            })
                        }
                        // The view becomes visible only when an episode name exists, so an episode
                        // with only an id never shows the hint.
                        lastSeenEpisode.mEpisodeName?.let {
                            mLastSeen.text =
                                String.format(getStringRes(DetailResources.StringRes.tube_last_watch_to_template), it)
                            mTubeLastSeenView.visibility = View.VISIBLE
                        }
                        mClose.setOnClickListener {
                            hideLastSeen()
                        }
                        mCloseBackground.setOnClickListener {
                            hideLastSeen()
                        }
                        // Auto-hides after 12 seconds (12000 ms). A pending hide is replaced here and
                        // dropped on unbind; it is kept on close, so it can still fire after the user
                        // closed the hint; hiding twice is harmless.
                        getMainHandler().removeCallbacks(hideRunnable)
                        getMainHandler().postDelayed(
                            hideRunnable, TimeUnit.SECONDS.toMillis(12)
                        )
                    }
                }
                // When the slide panel is not fully shown, a hint made visible above is hidden at
                // once. The flag is left as it is, so a later selection can show it again.
                slidePlayPlan?.let {
                    if (it.isNotFullyShown() && mTubeLastSeenView.visibility == View.VISIBLE) {
                        mTubeLastSeenView.visibility = View.GONE
                    }
                }
            }
        }

        /**
         * Leaving the page clears the flag as well, so the hint does not come back when the user
         * returns to this page.
         */
        override fun onPageUnselected() {
            hideLastSeen()
        }
    }

    /**
     * Shared by the close buttons, the auto-hide runnable and page unselection.
     */
    private fun hideLastSeen() {
        lastSeenFlag?.set(false)
        mTubeLastSeenView.visibility = View.GONE
    }

    /**
     * Starts a new detail screen for the episode id with lazy loading turned off, then finishes
     * the current activity, so the user does not return to this episode.
     */
    private fun openEpisode(id: String) {
        TubeDetailActivity.start(
            PhotoDetailActivity.PhotoDetailParam(
                id, activity
            ).setEnableLazyLoad(false)
        )
        activity?.finish()
    }

}
