/*
 * Shows a dismissible "last watched" hint for a tube episode when playback starts. It shows the
 * hint only if visibleFlag holds true and the detail parameters carry a last-seen episode. Tapping
 * the jump text opens the detail screen for that episode's photo id and finishes the current
 * activity. Tapping close, tapping the background, a 12-second timer, or the end of playback hides
 * the hint. Every hide path and the jump also set visibleFlag to false, so later play starts skip
 * the hint. The listener is added to detailListeners in onBind and removed in onUnbind.
 */
package com.velbeno.gifshow.tube2.slideplay.item.tube.presenter

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.kuaishou.android.toast.ToastUtil
import com.smile.gifshow.annotation.injector.ValueHolder
import com.velbeno.gifshow.detail.PhotoDetailActivity
import com.velbeno.gifshow.detail.slideplay.SlidePlayListener
import com.velbeno.gifshow.detail.slideplay.SlidePlayListenerAdapter
import com.velbeno.gifshow.entity.QPhoto
import com.velbeno.gifshow.kottor.BaseCardPresenter
import com.velbeno.gifshow.tube.TubeEpisodeInfo
import com.velbeno.gifshow.tube2.TubeResources
import com.velbeno.gifshow.tube2.slideplay.TubeDetailLauncher
import com.velbeno.gifshow.tube2.slideplay.common.PlayStateChecker
import com.velbeno.gifshow.tube2.slideplay.pager.TubePlayViewPager
import com.velbeno.gifshow.widget.DebouncedClickListener
import java.util.concurrent.TimeUnit

class TubeLastSeenPresenter : BaseCardPresenter() {

    @JvmField var photo: QPhoto? = null
    @JvmField var tubeController: PlayStateChecker? = null
    @JvmField var detailParam: PhotoDetailActivity.PhotoDetailParam? = null
    /**
     * Shared show-once switch; a null holder disables both the hint and the panel check in
     * onPlayStart.
     */
    @JvmField var visibleFlag: ValueHolder<Boolean>? = null
    @JvmField var detailListeners: MutableList<SlidePlayListener>? = null

    val mTubeLastSeenView by bindView<View>(TubeResources.id.tube_last_seen_view)
    @JvmField var viewPager: TubePlayViewPager? = null

    private val mCloseBackground by bindView<LinearLayout>(TubeResources.id.close_background)
    private val mClose by bindView<ImageView>(TubeResources.id.close)
    private val mJump by bindView<TextView>(TubeResources.id.jump)
    private val mLastSeen by bindView<TextView>(TubeResources.id.last_seen_tv)

    /**
     * Bound to the main looper, so the delayed hide touches views on the UI thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onBind() {
        super.onBind()
        detailListeners?.add(lastSeenListener)
    }

    override fun onUnbind() {
        super.onUnbind()
        detailListeners?.remove(lastSeenListener)
        // A pending auto-hide is dropped, so it cannot hide the hint of the next photo bound here.
        mainHandler.removeCallbacksAndMessages(null)
    }

    private val lastSeenListener = TubeLastSeenListener()
    inner class TubeLastSeenListener : SlidePlayListenerAdapter() {
        override fun onPlayStart() {
            // Returns when the holder is null, before the panel check below runs.
            val show = visibleFlag?.get() ?: return
            if (show) {
                val lastSeenInfo = detailParam?.mLastSeenEpisode
                if (lastSeenInfo != null) {
                    val photoId = lastSeenInfo.mPhotoId
                    if (photoId != null) {
                        // Without a photo id no click listener is set here, so the jump text is
                        // left with whatever listener it already had.
                        mJump.setOnClickListener(PlayEpisodeClickListener(photoId, lastSeenInfo))
                    }
                    val name = lastSeenInfo.mEpisodeName
                    // The hint only becomes visible when the episode has a name; the close
                    // handlers and timer are still set up without one.
                    if (name != null) {
                        mLastSeen.text = getString(TubeResources.string.tube_last_watch_to_template).format(name)
                        mTubeLastSeenView.visibility = View.VISIBLE
                    }
                    mClose.setOnClickListener {
                        hideLastSeen()
                    }
                    mCloseBackground.setOnClickListener {
                        hideLastSeen()
                    }
                    // Hide the hint automatically after a while, counted from the latest play start.
                    mainHandler.removeCallbacksAndMessages(null)
                    mainHandler.postDelayed({
                        hideLastSeen()
                    }, TimeUnit.SECONDS.toMillis(12))
                }
            }

            // Runs on every play start, so an open panel hides a hint that is visible, including
            // one just shown above.
            if (tubeController?.isPanelShowing() == true && mTubeLastSeenView.visibility == View.VISIBLE) {
                mTubeLastSeenView.visibility = View.GONE
            }
        }

        inner class PlayEpisodeClickListener(private val photoId: String, private val info: TubeEpisodeInfo) : DebouncedClickListener() {
            override fun onThrottledClick(v: View) {
                // Cleared before launching so this card does not show the hint again.
                visibleFlag?.set(false)
                TubeDetailLauncher.launchWithId(activity, photoId)
                activity?.finish()
                // A toast naming the episode appears only when the name is non-null.
                info.mEpisodeName?.let {
                    val toastRes = TubeResources.string.tube_playing_count_template
                    val toastTxt = getString(toastRes).format(it)
                    ToastUtil.show(toastTxt)
                }
            }
        }

        override fun onPlayEnd() {
            hideLastSeen()
        }

        private fun hideLastSeen() {
            // Both the flag and the view are reset, so later play starts keep the hint hidden.
            visibleFlag?.set(false)
            mTubeLastSeenView.visibility = View.GONE
        }

    }
}
