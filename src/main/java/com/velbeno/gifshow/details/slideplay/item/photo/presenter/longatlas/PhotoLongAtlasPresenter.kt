/*
 * Expands a long-picture photo into a vertical scrolling list in place of its cover, and collapses
 * it again. openAtlas fills the list from the feed's picture URLs and sizes, disables the pager,
 * swipe layout and panel, hides the nearby controls and sends a HIDE event. closeAtlas reverses
 * each step and sends SHOW. The recycler view's enabled flag serves as the open state, read by the
 * back handler and on page detach. Tapping the open button opens the list; the close button, a
 * swipe, back or page detach closes it.
 */
package com.velbeno.gifshow.details.slideplay.item.photo.presenter.longatlas

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kuaishou.android.model.feed.BaseFeed
import com.kuaishou.android.model.feed.PictureFeed
import com.velbeno.gifshow.detail.event.ChangeScreenVisibleEvent
import com.velbeno.gifshow.detail.slideplay.SlidePlayListener
import com.velbeno.gifshow.detail.slideplay.SlidePlayListenerAdapter
import com.velbeno.gifshow.detail.slideplay.SlidePlayState
import com.velbeno.gifshow.details.DetailResources
import com.velbeno.gifshow.details.slideplay.common.SlidePanelController
import com.velbeno.gifshow.details.slideplay.pager.TubePlayViewPager
import com.velbeno.gifshow.entity.QPhoto
import com.velbeno.gifshow.init.ActivityTracker
import com.velbeno.gifshow.kottor.BasePresenter
import com.velbeno.gifshow.log.PhotoDetailLogger
import com.velbeno.gifshow.page.callback.BackPressHandler
import com.velbeno.gifshow.widget.SwipeLayout
import com.velbeno.utility.ThreadHelper
import com.velbeno.utility.ViewUtils
import com.velbeno.utility.singleton.SingletonManager
import io.reactivex.subjects.PublishSubject

class PhotoLongAtlasPresenter : BasePresenter() {

    @JvmField var photo: QPhoto? = null

    @JvmField var listeners: MutableList<SlidePlayListener>? = null

    @JvmField var viewPager: TubePlayViewPager? = null

    @JvmField var commonHelper: SlidePanelController? = null

    @JvmField var logger: PhotoDetailLogger? = null

    @JvmField var screenVisibleSubject: PublishSubject<ChangeScreenVisibleEvent>? = null

    private val anthology: View by findView(DetailResources.IdRes.anthology)
    private val openAtlasButton: View by findView(DetailResources.IdRes.open_long_atlas)
    private val closeAtlasButton: View by findView(DetailResources.IdRes.slide_close_long_atlas_btn)
    private val ivCover: View by findView(DetailResources.IdRes.poster)
    private val recyclerView: PlayPhotoLongAtlasRecyclerView by findView(
        DetailResources.IdRes.detail_long_atlas_recycler_view
    )

    private var backButton: View? = null
    private var swipeLayout: SwipeLayout? = null

    /**
     * This is reset on each bind, so the first open after binding installs a new adapter; unbind
     * clears the old one.
     */
    private var adapterSet = false
    /**
     * True only when the panel was partly shown at open time. In that case closeAtlas snaps the
     * panel back to hidden; otherwise it leaves the panel where it is.
     */
    private var wasPlaying = false

    override fun onCreate() {
        super.onCreate()
        val activity: Activity? = getActivity()
        swipeLayout = activity?.findViewById(DetailResources.IdRes.swipe)

        val layoutManager: LinearLayoutManager =
            object : LinearLayoutManager(getContext()) {

                private val extraSpace = ViewUtils.getScreenHeight(getContext())

                // Lays out two screen heights beyond the visible area, for example 4000 px on a
                // 2000 px screen. Images below are then bound before they scroll into view.
                override fun getExtraLayoutSpace(state: RecyclerView.State): Int {
                    return extraSpace * 2
                }
            }

        recyclerView.layoutManager = layoutManager
        // Disabled means closed; openAtlas and closeAtlas keep this flag in step with what is
        // shown.
        recyclerView.isEnabled = false
        recyclerView.setOnSwipedListener(object : SwipeLayout.SimpleSwipeListener() {
            override fun onSwiped() {
                closeAtlas()
            }
        })
        // Progress is reported only when scrolling settles, not on every scroll step.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateAtlasCount()
                }
            }
        })

        backButton = getActivity()?.findViewById(DetailResources.IdRes.photo_detail_back_btn)
        openAtlasButton.setOnClickListener { openAtlas() }
        closeAtlasButton.setOnClickListener { closeAtlas() }
    }

    override fun onBind() {
        adapterSet = false
        listeners?.add(pageSwitchListener)
    }

    override fun onUnbind() {
        listeners?.remove(pageSwitchListener)
        // Dropping the adapter releases the bound rows. Together with the reset of adapterSet in
        // onBind, the next photo gets a new adapter.
        recyclerView.adapter = null
    }

    private fun openAtlas() {
        if (!adapterSet) {
            recyclerView.adapter = LongAtlasPhotoAdapter()
            adapterSet = true
        }

        val feed: BaseFeed? = photo?.entity
        // A feed that is not a picture feed, or one with no URLs, gives an empty list, so the
        // atlas opens with no rows.
        val pictureMeta = (feed as? PictureFeed)?.mPictureMeta
        val downloadList = pictureMeta
            ?.pictureUrls
            ?.mapIndexed { index, list ->
                SlidePlayState().apply {
                    urls = list
                    // Each entry pairs the URL list at an index with the size at the same index,
                    // storing width in position and height in count. A missing size gives 0 for
                    // both.
                    position = pictureMeta?.pictureSizes?.getOrNull(
                        index
                    )?.width ?: 0
                    count = pictureMeta?.pictureSizes?.getOrNull(
                        index
                    )?.height ?: 0
                }
            } ?: emptyList()
        (recyclerView.adapter as? LongAtlasPhotoAdapter)?.setList(downloadList)
        (recyclerView.adapter as? LongAtlasPhotoAdapter)?.notifyDataSetChanged()
        recyclerView.isEnabled = true
        // closeAtlas passes the same second arguments, 3 and 5, when it re-enables these, so each
        // disable has a matching enable.
        viewPager?.setScrollEnabled(false, 3)
        swipeLayout?.setSwipeEnabled(false, 5)
        commonHelper?.setEnabled(false)
        wasPlaying = commonHelper?.isNotFullyShown() ?: false
        if (wasPlaying) {
            commonHelper?.snapToShown()
        }
        backButton?.visibility = View.GONE
        anthology.visibility = View.GONE
        closeAtlasButton.visibility = View.VISIBLE
        // The recycler view appears here with a 300 ms animation, but closeAtlas sets it to GONE
        // without one.
        ViewUtils.setVisibilityAnimated(recyclerView, 0, 300L)
        screenVisibleSubject?.onNext(
            ChangeScreenVisibleEvent(
                photo,
                ChangeScreenVisibleEvent.Operation.HIDE,
                ChangeScreenVisibleEvent.Type.SHOW_LONG_ATLAS
            )
        )
        openAtlasButton.visibility = View.INVISIBLE
        ivCover.visibility = View.GONE
        // Each open starts from the first picture, even when the adapter is reused.
        recyclerView.scrollToPosition(0)
        logger?.enterLongAtlas()
        logger?.onButtonClicked(photo?.entity, "CLICK_EXPAND_ATLAS")
        // Opening does not scroll, so the scroll listener would not fire. This delayed call
        // reports the first count after the 300 ms animation.
        ThreadHelper.postDelayed(
            {
                updateAtlasCount()
            },
            400L
        )
    }

    private fun closeAtlas() {
        recyclerView.isEnabled = false
        viewPager?.setScrollEnabled(true, 3)
        swipeLayout?.setSwipeEnabled(true, 5)
        commonHelper?.setEnabled(true)
        if (wasPlaying) {
            commonHelper?.snapToHidden()
        }
        backButton?.visibility = View.VISIBLE
        anthology.visibility = View.VISIBLE
        closeAtlasButton.visibility = View.GONE
        screenVisibleSubject?.onNext(
            ChangeScreenVisibleEvent(
                photo,
                ChangeScreenVisibleEvent.Operation.SHOW,
                ChangeScreenVisibleEvent.Type.SHOW_LONG_ATLAS
            )
        )
        openAtlasButton.visibility = View.VISIBLE
        recyclerView.visibility = View.GONE
        ivCover.visibility = View.VISIBLE
        logger?.exitLongAtlas()
    }

    private fun updateAtlasCount() {
        val lastPosition: Int? =
            (recyclerView.layoutManager as? LinearLayoutManager)
                ?.findLastVisibleItemPosition()
        val itemCount: Int = recyclerView.adapter?.itemCount ?: 0
        // The count is one-based: a last visible index of 4 out of 10 items gives 5 of 10. Without
        // a LinearLayoutManager, it gives 0 for an empty list and 1 otherwise. NO_POSITION (-1)
        // gives 0.
        val curr: Int = if (lastPosition == null) {
            if (itemCount == 0) 0 else 1
        } else {
            lastPosition + 1
        }
        logger?.updateLongAtlasCount(curr, itemCount)
    }

    /**
     * Consumes back only while the atlas is open, closing the atlas instead of leaving the page.
     */
    private val backPressListener: BackPressHandler = object : BackPressHandler {
        override fun onBackPressed(): Boolean {
            if (recyclerView.isEnabled) {
                closeAtlas()
                return true
            }
            return false
        }
    }

    /**
     * The back interceptor is registered on the top activity only while the page is attached.
     */
    private val pageSwitchListener: SlidePlayListenerAdapter = object : SlidePlayListenerAdapter() {

        override fun onPageAttached() {
            val tracker: ActivityTracker? =
                SingletonManager.get(ActivityTracker::class.java)
            tracker?.topActivityWrapper?.addBackPressInterceptor(backPressListener)
        }

        override fun onPageDetached() {
            // Closes the atlas before detaching so the pager, swipe layout and panel are not left
            // disabled.
            if (recyclerView.isEnabled) {
                closeAtlas()
            }
            val tracker: ActivityTracker? =
                SingletonManager.get(ActivityTracker::class.java)
            tracker?.topActivityWrapper?.removeBackPressInterceptor(backPressListener)
        }
    }

    companion object
}
