/*
 * Opens and closes an expanded, vertically scrolling list of a picture feed's images over the
 * slide-play page. enterLongAtlas builds AtlasItemModel rows from the feed's picture URLs and
 * sizes and fills a lazily attached LongAtlasAdapter. It also locks vertical paging and bottom
 * swipe, disables and pauses playback, and hides the page controls; exitLongAtlas reverses each of
 * these steps. The recycler's enabled flag marks the open state, and both the back-press
 * interceptor and the pause handler read it. The logger receives the shown position and item count
 * whenever scrolling settles.
 */
package com.velbeno.gifshow.tube2.slideplay.item.photo.presenter.longatlas

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kuaishou.android.model.feed.PictureFeed
import com.velbeno.gifshow.detail.event.ChangeScreenVisibleEvent
import com.velbeno.gifshow.detail.slideplay.SlidePlayListener
import com.velbeno.gifshow.detail.slideplay.SlidePlayListenerAdapter
import com.velbeno.gifshow.entity.QPhoto
import com.velbeno.gifshow.init.AppInitializer
import com.velbeno.gifshow.kottor.BaseCardPresenter
import com.velbeno.gifshow.log.PhotoDetailLogger
import com.velbeno.gifshow.model.CDNUrl
import com.velbeno.gifshow.page.backpress.BackPressInterceptor
import com.velbeno.gifshow.tube2.R
import com.velbeno.gifshow.tube2.slideplay.common.PlayStateChecker
import com.velbeno.gifshow.tube2.slideplay.pager.TubePlayViewPager
import com.velbeno.gifshow.widget.SwipeLayout
import com.velbeno.utility.ViewUtils
import com.velbeno.utility.ThreadHelper
import com.velbeno.utility.singleton.SingletonManager
import io.reactivex.subjects.PublishSubject

class LongAtlasPresenter : BaseCardPresenter() {
    @JvmField
    var photo: QPhoto? = null
    @JvmField
    var slidePlayListeners: MutableList<SlidePlayListener>? = null
    @JvmField
    var viewPager: TubePlayViewPager? = null
    @JvmField
    var slidePlayCallback: PlayStateChecker? = null
    @JvmField
    var screenVisibleSubject: PublishSubject<ChangeScreenVisibleEvent>? = null
    @JvmField
    var logger: PhotoDetailLogger? = null

    private var backButton: View? = null
    private var swipeLayout: SwipeLayout? = null
    /**
     * Cleared on every bind, so the first open after a bind attaches a new adapter. onUnbind
     * detaches the adapter again.
     */
    private var adapterSet = false
    // Whether playback was running when the atlas was opened, so it can be resumed on exit
    private var wasPlaying = false


    private val mAnthology: View by bindView(R.id.anthology)
    private val mOpenAtlasButton: View by bindView(R.id.open_long_atlas)
    private val mCloseAtlasButton: View by bindView(R.id.slide_close_long_atlas_btn)
    private val mIvCover: View by bindView(R.id.poster)
    private val mRecyclerView: PlayPhotoLongAtlasRecyclerView by bindView(R.id.detail_long_atlas_recycler_view)

    /**
     * Consumes the back press only while the atlas is open, and closes it. Otherwise it returns
     * false, so other handling proceeds.
     */
    private val backPressListener = BackPressInterceptor {
        if (mRecyclerView.isEnabled) {
            exitLongAtlas()
            true
        } else {
            false
        }
    }

    private val slidePlayListener = object : SlidePlayListenerAdapter() {
        override fun onResume() {
            // The back-press interceptor is registered only while the page is resumed.
            SingletonManager.get(AppInitializer::class.java)?.currentActivity?.addBackPressInterceptor(backPressListener)
        }

        override fun onPause() {
            // Closes an open atlas before the page pauses, so paging, swipe and playback controls
            // are not left locked.
            if (mRecyclerView.isEnabled) {
                exitLongAtlas()
            }
            SingletonManager.get(AppInitializer::class.java)?.currentActivity?.removeBackPressInterceptor(backPressListener)
        }
    }

    override fun onCreate() {
        super.onCreate()
        swipeLayout = activity?.findViewById(R.id.swipe)
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        // Starts disabled, because the enabled flag is the open-state marker.
        mRecyclerView.isEnabled = false
        mRecyclerView.setOnSwipedListener(object : SwipeLayout.OnSwipedListenerAdapter() {
            override fun onSwiped() {
                exitLongAtlas()
            }
        })
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Reports the count only when scrolling stops, not on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateAtlasCount()
                }
            }
        })
        backButton = activity?.findViewById(R.id.photo_detail_back_btn)
        mOpenAtlasButton.setOnClickListener { enterLongAtlas() }
        mCloseAtlasButton.setOnClickListener { exitLongAtlas() }
    }

    override fun onBind() {
        adapterSet = false
        // The listener must be attached before resume, because resume registers the back-press
        // interceptor.
        slidePlayListeners?.add(slidePlayListener)
    }

    override fun onUnbind() {
        slidePlayListeners?.remove(slidePlayListener)
        mRecyclerView.adapter = null
    }

    private fun enterLongAtlas() {
        if (!adapterSet) {
            mRecyclerView.adapter = LongAtlasAdapter()
                .apply { adapterSet = true }
        }
        // Non-picture feeds, or missing meta or URLs, give an empty list. Sizes are matched to
        // URLs by index, so with three URL arrays but two sizes the third item gets width and
        // height 0.
        val atlas = (photo?.entity as? PictureFeed).let {
            val pictureMeta = it?.mPictureMeta
            pictureMeta?.pictureUrls?.mapIndexed { index: Int, cdnUrls: Array<CDNUrl> ->
                val size = pictureMeta.pictureSizes?.getOrNull(index)
                AtlasItemModel().apply {
                    urls = cdnUrls
                    width = size?.width ?: 0
                    height = size?.height ?: 0
                }
            }
        } ?: listOf()

        (mRecyclerView.adapter as? LongAtlasAdapter)?.apply {
            setItems(atlas)
        }?.notifyDataSetChanged()
        mRecyclerView.isEnabled = true
        viewPager?.setScrollEnabled(false, VERTICAL)
        swipeLayout?.setEnabledWithFlag(false, BOTTOM)
        slidePlayCallback?.setControlEnabled(false)
        // Recorded before pausing, so exitLongAtlas resumes only playback that was running at
        // entry.
        wasPlaying = slidePlayCallback?.isPlaying() ?: false
        if (wasPlaying) {
            slidePlayCallback?.pause()
        }
        backButton?.visibility = View.GONE
        mAnthology.visibility = View.GONE
        mCloseAtlasButton.visibility = View.VISIBLE
        ViewUtils.setVisibilityWithAnimation(mRecyclerView, 0, 300)
        screenVisibleSubject?.onNext(
            ChangeScreenVisibleEvent(
                photo,
                ChangeScreenVisibleEvent.Operation.HIDE,
                ChangeScreenVisibleEvent.Type.SHOW_LONG_ATLAS
            )
        )
        mIvCover.visibility = View.GONE
        mOpenAtlasButton.visibility = View.INVISIBLE
        // Every open starts at the first picture.
        mRecyclerView.scrollToPositionWithOffset(0, 0)
        logger?.enterLongAtlas()
        logger?.onButtonClicked(photo?.entity, "CLICK_EXPAND_ATLAS")
        // Reports the count after a delay longer than the 300 ms reveal animation, which gives the
        // list time to lay out its rows.
        ThreadHelper.runOnUiThreadDelayed(Runnable(this::updateAtlasCount), 400)
    }

    private fun exitLongAtlas() {
        // Disabled first, which marks the atlas closed, so later back presses and pauses do not
        // close it again.
        mRecyclerView.isEnabled = false
        viewPager?.setScrollEnabled(true, VERTICAL)
        swipeLayout?.setEnabledWithFlag(true, BOTTOM)
        slidePlayCallback?.setControlEnabled(true)
        if (wasPlaying) {
            slidePlayCallback?.resume()
        }
        backButton?.visibility = View.VISIBLE
        mAnthology.visibility = View.VISIBLE
        mCloseAtlasButton.visibility = View.GONE
        screenVisibleSubject?.onNext(
            ChangeScreenVisibleEvent(
                photo,
                ChangeScreenVisibleEvent.Operation.SHOW,
                ChangeScreenVisibleEvent.Type.SHOW_LONG_ATLAS
            )
        )
        mOpenAtlasButton.visibility = View.VISIBLE
        // Hidden at once, unlike the animated reveal on entry.
        mRecyclerView.visibility = View.GONE
        mIvCover.visibility = View.VISIBLE
        logger?.exitLongAtlas()
    }

    private fun updateAtlasCount() {
        // findLastVisibleItemPosition gives -1 when no row is visible, and plus(1) turns that into
        // 0. With the last visible index 2 of 5 items, 3 of 5 is logged. A null position reports 0
        // for an empty list and 1 otherwise.
        val currentPosition =
            (mRecyclerView.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition()
        val itemCount = mRecyclerView.adapter?.itemCount ?: 0
        logger?.updateLongAtlasCount(
            currentPosition?.plus(1) ?: if (itemCount == 0) 0 else 1,
            itemCount
        )
    }

    companion object {
        private const val VERTICAL = 3
        private const val BOTTOM = 5
    }

}
