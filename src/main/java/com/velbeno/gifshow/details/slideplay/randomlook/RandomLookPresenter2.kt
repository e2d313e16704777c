/*
 * Switches a photo detail page between its cover image and a vertical list of every picture in a
 * picture feed, then switches it back. The open button, close button, a swipe on the list, a back
 * press and the page detaching each lead into enterLongAtlas or exitLongAtlas. enterLongAtlas
 * builds one SlidePlayState per picture, hides the side controls, and locks the pager, swipe
 * layout and slide panel. exitLongAtlas undoes these steps. The recycler view's isEnabled flag
 * records whether the list is open, and the back handler and detach callback both read it. How far
 * the user has scrolled is reported to the logger when scrolling stops, and once shortly after the
 * list opens.
 */
package com.velbeno.gifshow.details.slideplay.randomlook

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kuaishou.android.model.feed.PictureFeed
import com.velbeno.gifshow.base.BaseActivity
import com.velbeno.gifshow.detail.event.ChangeScreenVisibleEvent
import com.velbeno.gifshow.detail.presenter.BigMarqueeRecyclerView
import com.velbeno.gifshow.detail.slideplay.SlidePlayListener
import com.velbeno.gifshow.detail.slideplay.SlidePlayListenerAdapter
import com.velbeno.gifshow.detail.slideplay.SlidePlayState
import com.velbeno.gifshow.details.R
import com.velbeno.gifshow.details.slideplay.common.SlidePanelController
import com.velbeno.gifshow.details.slideplay.item.photo.presenter.longatlas.LongAtlasPhotoAdapter
import com.velbeno.gifshow.details.slideplay.item.photo.presenter.longatlas.PlayPhotoLongAtlasRecyclerView
import com.velbeno.gifshow.details.slideplay.pager.TubePlayViewPager
import com.velbeno.gifshow.details.widget.GuideUserView
import com.velbeno.gifshow.entity.CommonPreferences
import com.velbeno.gifshow.entity.QPhoto
import com.velbeno.gifshow.init.ActivityTracker
import com.velbeno.gifshow.kottor.BasePresenter
import com.velbeno.gifshow.log.PhotoDetailLogger
import com.velbeno.gifshow.page.callback.BackPressHandler
import com.velbeno.gifshow.widget.SwipeLayout
import com.velbeno.plugin.RequestTube2Plugin
import com.velbeno.utility.ThreadHelper
import com.velbeno.utility.ViewUtils
import com.velbeno.utility.plugin.PluginManager
import com.velbeno.utility.singleton.SingletonManager
import io.reactivex.subjects.PublishSubject

class RandomLookPresenter2: BasePresenter() {

    /**
     * Source of the pictures in enterLongAtlas and carried in both screen events; if its entity is
     * not a PictureFeed, the list opens empty.
     */
    @JvmField
    var photo: QPhoto? = null
    @JvmField
    var viewPager: TubePlayViewPager? = null

    /**
     * playPageListener is added here in onBind and removed in onUnbind, so page callbacks arrive
     * only while bound.
     */
    @JvmField
    var listeners: MutableList<SlidePlayListener>? = null

    /**
     * Receives HIDE when the list opens and SHOW when it closes, both typed SHOW_LONG_ATLAS.
     */
    @JvmField
    var screenVisibleSubject: PublishSubject<ChangeScreenVisibleEvent>? = null

    private val mAnthology by bindView<View>(R.id.anthology)
    private val mOpenAtlasButton by bindView<View>(R.id.open_long_atlas)
    private val mCloseAtlasButton by bindView<View>(R.id.slide_close_long_atlas_btn)
    private val mIvCover by bindView<View>(R.id.poster)
    private val mRecyclerView by bindView<PlayPhotoLongAtlasRecyclerView>(
        R.id.detail_long_atlas_recycler_view)
    private val mRightBttom by bindView<RelativeLayout>(R.id.right_button_layout)
    private val mComentView by bindView<BigMarqueeRecyclerView>(R.id.slide_play_big_marquee)
    private val mWatchAll by bindView<RelativeLayout>(R.id.watch_all_episode)
    private val mTubeNum by bindView<TextView>(R.id.random_look_tube_num)

    @JvmField
    var slideCallback: SlidePanelController? = null
    @JvmField
    var logger: PhotoDetailLogger? = null

    private var backButton: View? = null
    private var swipeLayout: SwipeLayout? = null

    /**
     * Reset on every bind, and the adapter is cleared on unbind, so the first open after a bind
     * attaches a new LongAtlasPhotoAdapter.
     */
    private var adapterAttached = false
    /**
     * True only when enterLongAtlas snapped the panel to shown, so exitLongAtlas snaps it back to
     * hidden only in that case.
     */
    private var expanded = false

    override fun onCreate() {
        super.onCreate()

        // Looked up in the activity rather than bound to this view; it can be null, and every use
        // is null-safe.
        swipeLayout = getActivity()?.findViewById<SwipeLayout>(R.id.swipe)

        val layoutManager = object : LinearLayoutManager(getContext()) {

            // Read once, when the layout manager is created.
            private val screenHeight = ViewUtils.getScreenHeight(getContext())

            // Lays out two screens beyond the visible area so pictures load ahead of scrolling
            override fun getExtraLayoutSpace(state: RecyclerView.State?): Int {
                return screenHeight * 2
            }
        }
        mRecyclerView.setLayoutManager(layoutManager)
        // Disabled means the list is closed; the back handler and onDetach test this flag.
        mRecyclerView.isEnabled = false
        // Swiping the list closes it, just as the close button does.
        mRecyclerView.setOnSwipedListener(object : SwipeLayout.SimpleSwipeListener() {
            override fun onSwiped() {
                exitLongAtlas()
            }
        })
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                // Counting only when scrolling settles reports the final resting position rather
                // than every frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateLongAtlasCount()
                }
            }
        })

        backButton = getActivity()?.findViewById<View>(R.id.photo_detail_back_btn)

        mOpenAtlasButton.setOnClickListener {
            enterLongAtlas()
        }
        mCloseAtlasButton.setOnClickListener {
            exitLongAtlas()
        }
    }

    override fun onBind() {
        adapterAttached = false

        listeners?.add(playPageListener)
    }

    override fun onUnbind() {
        listeners?.remove(playPageListener)
        // Together with the reset in onBind, this makes the next open start on a fresh adapter.
        mRecyclerView.adapter = null
    }

    private val playPageListener = object : SlidePlayListenerAdapter() {
        // Closing here re-enables pager scrolling and the swipe layout, so the next page does not
        // start locked.
        override fun onDetach() {
            if (mRecyclerView.isEnabled) {
                exitLongAtlas()
            }
            // The back interceptor is removed on detach and added on attach, so only the attached
            // page handles back presses.
            SingletonManager.get(ActivityTracker::class.java)?.topActivityWrapper
                ?.removeBackPressInterceptor(backPressHandler)
        }

        override fun onAttach() {
            SingletonManager.get(ActivityTracker::class.java)?.topActivityWrapper
                ?.addBackPressInterceptor(backPressHandler)
        }
    }

    private val backPressHandler = object : BackPressHandler {
        override fun onBackPressed(): Boolean {
            // Consumes the back press only while the list is open; otherwise it returns false and
            // the press is not consumed.
            if (mRecyclerView.isEnabled) {
                exitLongAtlas()
                return true
            }
            return false
        }

        override fun getPriority(): Int {
            return 4
        }
    }


    private fun enterLongAtlas() {
        (getActivity() as? BaseActivity)?.let {
            // Called with false here and with true in exitLongAtlas.
            PluginManager.get(RequestTube2Plugin::class.java).changeBottomView(it, false)
        }

        mRightBttom.visibility = View.GONE
        mComentView.visibility = View.GONE
        mWatchAll.visibility = View.GONE
        SingletonManager.get(ActivityTracker::class.java)?.topActivityWrapper
            ?.addBackPressInterceptor(backPressHandler)
        if (!adapterAttached) {
            mRecyclerView.adapter = LongAtlasPhotoAdapter()
            adapterAttached = true
        }

        // Pairs each URL set with the size at the same index. For example, three URL sets and two
        // sizes give a third state of width 0 and height 0. A missing feed or missing URLs gives
        // an empty list.
        val data = (this.photo?.entity as? PictureFeed)?.run {
            val picCdnUrls = mPictureMeta?.pictureUrls
            val pictureSizes = mPictureMeta?.pictureSizes
            picCdnUrls?.mapIndexed { index, cdnUrls ->
                val atlasPlayState = SlidePlayState()
                atlasPlayState.setUrls(cdnUrls)
                atlasPlayState.setWidth(pictureSizes?.getOrNull(index)?.width?:0)
                atlasPlayState.setHeight(pictureSizes?.getOrNull(index)?.height?:0)
                atlasPlayState
            }
        }.orEmpty()

        (mRecyclerView.adapter as? LongAtlasPhotoAdapter)?.setCurrentAtlasList(data)
        (mRecyclerView.adapter as? LongAtlasPhotoAdapter)?.notifyDataSetChanged()

        // Marks the list as open for backPressHandler and onDetach.
        mRecyclerView.isEnabled = true

        // The pager and swipe layout are locked while the list scrolls vertically; exitLongAtlas
        // unlocks them with the same second arguments.
        viewPager?.setScrollEnabled(false, 3)
        swipeLayout?.setSwipeEnabled(false, 5)
        slideCallback?.isEnabled = false
        // If the panel is not fully shown, it is snapped to shown and expanded becomes true; a
        // null controller gives false and nothing snaps.
        expanded = slideCallback?.isNotFullyShown ?: false
        if (expanded) slideCallback?.snapToShown()
        (backButton)?.visibility = View.GONE
        mAnthology.visibility = View.GONE
        mCloseAtlasButton.visibility = View.VISIBLE
        // The list fades in over 300 ms.
        ViewUtils.fadeToVisibility(mRecyclerView, View.VISIBLE, 300L)
        screenVisibleSubject?.onNext(
            ChangeScreenVisibleEvent(
                photo, ChangeScreenVisibleEvent.Operation.HIDE,
                ChangeScreenVisibleEvent.Type.SHOW_LONG_ATLAS
            )
        )

        mIvCover.visibility = View.GONE
        // INVISIBLE keeps the button's layout space, unlike the GONE used for the cover.
        mOpenAtlasButton.visibility = View.INVISIBLE
        // Each open starts from the first picture, whatever position was left from earlier.
        mRecyclerView.scrollToPosition(0)

        logger?.enterLongAtlas()
        logger?.onButtonClicked(
            photo?.entity,
            "CLICK_EXPAND_ATLAS"
        )
        // The delay lets the list lay out before the last visible position is read for the first
        // count.
        ThreadHelper.runOnUiThreadDelayed(Runnable { updateLongAtlasCount() }, 400L)
    }

    private fun exitLongAtlas() {
        (getActivity() as? BaseActivity)?.let {
            PluginManager.get(RequestTube2Plugin::class.java).changeBottomView(it, true)
        }
        // The guide is shown only on the first close ever, because the preference is set straight
        // after it.
        if (!CommonPreferences.randomLookChooseSlideHorizonGuide) {
            GuideUserView.show(getContext(),
                GuideUserView.GuideParams(
                    mTubeNum,
                R.layout.random_look_choose_guide,
            GuideUserView.Direction.TOP))
            CommonPreferences.randomLookChooseSlideHorizonGuide = true
        }
        mRightBttom.visibility = View.VISIBLE
        mComentView.visibility = View.VISIBLE
        mWatchAll.visibility = View.VISIBLE
        // Clears the open flag, so later back presses are not consumed.
        mRecyclerView.isEnabled = false
        viewPager?.setScrollEnabled(true, 3)
        swipeLayout?.setSwipeEnabled(true, 5)
        slideCallback?.isEnabled = true
        // Snaps back only if enterLongAtlas snapped the panel open.
        if (expanded) slideCallback?.snapToHidden()
        (backButton)?.visibility = View.VISIBLE
        mAnthology.visibility = View.VISIBLE
        mCloseAtlasButton.visibility = View.GONE
        screenVisibleSubject?.onNext(
            ChangeScreenVisibleEvent(
                photo, ChangeScreenVisibleEvent.Operation.SHOW,
                ChangeScreenVisibleEvent.Type.SHOW_LONG_ATLAS
            )
        )

        mOpenAtlasButton.visibility = View.VISIBLE
        // The list is hidden at once, with no fade, while the cover returns.
        mRecyclerView.visibility = View.GONE
        mIvCover.visibility = View.VISIBLE

        logger?.exitLongAtlas()
    }

    private fun updateLongAtlasCount() {
        // Converts the index to a count: a last visible index of 4 reports 5 pictures seen. When
        // nothing is visible, the index is -1 and the result is 0.
        val lastPosition =
            (mRecyclerView.getLayoutManager() as? LinearLayoutManager)
                ?.findLastVisibleItemPosition()
        val count = recyclerViewItemCount()
        // Without a position, a non-empty atlas counts its first picture as seen
        logger?.updateLongAtlasCount(
            lastPosition?.plus(1) ?: if (count != 0) 1 else 0, count
        )
    }

    /**
     * Is 0 when no adapter is set, as before the first open after a bind or after onUnbind.
     */
    private fun recyclerViewItemCount(): Int = mRecyclerView.adapter?.itemCount ?: 0

    companion object
}
