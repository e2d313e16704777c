/*
 * Pages through the photos of a detail data fetcher, pairing the fetcher's list with a
 * TubePagerAdapter whose adapter positions are offset from list indices. bindData must run first.
 * It finds the fetcher by slide-play id, makes this view the fetcher's listener, builds the
 * adapter, jumps to the opened photo and schedules a one-shot adapter refresh. A page-change
 * listener then preloads ahead during drags, records scroll direction, asks for data near either
 * end and posts last-seen episode events, and onSettled completes each move. When the fetcher
 * delivers data, onFlags swaps the adapter's photos and, if the episode on screen was removed,
 * slides to a nearby remaining one.
 */
package com.velbeno.gifshow.details.slideplay.pager

import android.content.Context
import android.database.DataSetObserver
import android.util.AttributeSet
import android.util.SparseArray
import android.util.SparseIntArray
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.kuaishou.android.model.mix.TubeMeta
import com.kuaishou.android.toast.PopupToast
import com.kuaishou.android.toast.ToastAnimations
import com.velbeno.gifshow.base.BaseActivity
import com.velbeno.gifshow.detail.DetailState
import com.velbeno.gifshow.detail.PhotoDetailActivity
import com.velbeno.gifshow.detail.event.TubeLastSeenEpisodeChange
import com.velbeno.gifshow.detail.slideplay.PreloadInfo
import com.velbeno.gifshow.detail.slideplay.SlidePlayListener
import com.velbeno.gifshow.details.DetailResources
import com.velbeno.gifshow.details.slideplay.model.SlidePlayModel
import com.velbeno.gifshow.details.slideplay.model.TubeDetailDataFetcher
import com.velbeno.gifshow.details.tube.TubeUtils
import com.velbeno.gifshow.entity.QPhoto
import com.velbeno.gifshow.paging.DataList
import com.velbeno.gifshow.paging.PageListener
import com.velbeno.gifshow.tube.TubeInfo
import com.velbeno.gifshow.util.rx.EventBus
import com.velbeno.utility.NumberFormatter
import com.velbeno.utility.ThreadHelper

class TubePlayViewPager : TubePlayTouchViewPager, SlidePlayListener, PageListener {
    /**
     * These four callbacks do nothing; the view reacts to fetched data in onFlags.
     */
    override fun onFlag(isFirst: Boolean) {
    }

    override fun onError(isFirst: Boolean, error: Throwable?) {
    }

    override fun onLoadComplete() {

    }

    override fun onRefreshComplete() {
    }

    private var globalParams : DetailState? = null
    private var feedPageList : SlidePlayModel? = null
    private var attached = true
    /**
     * Adapter position of the last settled page. Only bindData and onSettled change it, so
     * onPageSelected compares a new selection against the settled page.
     */
    private var currentPosition = 0
    /**
     * Adapter position of the last selected page, updated in onPageSelected before the page
     * settles; it is also the position passed to onAttachChanged.
     */
    private var selectedPosition = 0
    /**
     * Adapter position of the opened photo from bindData, later overwritten with currentPosition
     * by syncPendingPosition.
     */
    private var pendingPosition2 = -1
    /**
     * 1 when the last selection moved forward from the settled page, 2 when it moved back, 0 when
     * it stayed.
     */
    private var lastShowType = 0
    private var sourceType : Int = 0
    private var openedFromPhotoFeedItem = false
    private var slidePanelOpen = false
    private var tubeInfo : TubeInfo? = null
    /**
     * Posted by bindData with a 500 ms delay; refreshAdapter removes it, so the refresh runs once
     * per lock whichever path triggers it first.
     */
    private var refreshTask = Runnable { refreshAdapter() }
    @JvmField
    var adapter : TubePagerAdapter? = null
    /**
     * Messages keyed by the index that getCachedFragments returns. onSettled shows an entry when
     * its page settles and then removes it, so each message appears once.
     */
    var pendingToasts = SparseArray<String>()
    /**
     * When true, onPageSelected posts no last-seen events and onFlags replaces the photos on the
     * first load without repositioning.
     */
    private var tubeMode = false


    constructor(context: Context) : super(context)
    constructor(context: Context, attr: AttributeSet?) : super(context,  attr)


    /**
     * Must run before any other use, since most methods dereference adapter or pageList with !!.
     */
    fun bindData(fragmentManager: FragmentManager, photoDetailParam: PhotoDetailActivity.PhotoDetailParam, globalParams: DetailState, tubeMode: Boolean) {
        this.fragmentManager = fragmentManager
        this.photoDetailParam = photoDetailParam
        this.globalParams = globalParams
        this.tubeMode = tubeMode

        tubeInfo = TubeUtils.getTubeInfo(photoDetailParam.mPhoto)

        if (!NumberFormatter.isEmpty(photoDetailParam.mSlidePlayId)) {
            pageList = TubeDetailDataFetcher.getFetcher(photoDetailParam.mSlidePlayId)
        }
        // Either the slide-play id was empty or no fetcher is registered for it; binding cannot go
        // on without a list.
        if (pageList == null) {
            throw NullPointerException("PhotoDetailDataFetcher is null in PhotoDetailViewPager")
        }
        feedPageList = pageList!!.pageList as SlidePlayModel?
        photoDetailParam.setSlidePlayId(pageList!!.sourceId)
        pageList!!.setListener(this)
        // Any previous adapter is released with false, unlike pausePlayback which uses true,
        // before the new one replaces it.
        val prevAdapter = adapter
        prevAdapter?.release(false)
        val newAdapter = TubePagerAdapter(context as BaseActivity, this.fragmentManager, this.photoDetailParam, true)
        adapter = newAdapter
        newAdapter.setGlobalParams(globalParams)
        newAdapter.viewPager = this
        newAdapter.viewPager.setItemStartIndex(5000)
        val dataObserver: DataSetObserver = newAdapter.dataObserver
        // The observer list is created on first use so the adapter's observer can be added before
        // setAdapter.
        if (dataSetObservers == null) {
            dataSetObservers = ArrayList()
        }
        dataSetObservers!!.add(dataObserver)
        this.setAdapter(newAdapter)
        newAdapter.setPhotos(pageList!!.photos)
        // Both positions start at 0 and are replaced below if the opened photo is found in the
        // list.
        currentPosition = 0
        selectedPosition = 0
        addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            var dragging = false
            // Reset at the start of each drag so the next page is preloaded at most once per drag.
            var preloaded = false
            override fun onPageScrollStateChanged(state: Int) {
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    dragging = true
                    preloaded = false
                } else {
                    dragging = false
                }
                // Touch is interactive only when the pager is idle.
                this@TubePlayViewPager.interactive = state == ViewPager.SCROLL_STATE_IDLE
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // While dragging toward the next page, position equals the current item. An offset
                // above 0.01 means movement has begun, so index position + 1 is sent to
                // preloadEvents.
                if (this@TubePlayViewPager.getCurrentItem() == position) {
                    if (positionOffset > 0.01f && dragging && !preloaded) {
                        this@TubePlayViewPager.globalParams!!.preloadEvents.onNext(PreloadInfo(position + 1, true))
                        preloaded = true
                    }
                }
            }

            override fun onPageSelected(position: Int) {
                // Only a toast whose text is one of toastMessages is cancelled; other toasts stay
                // on screen.
                val toast = PopupToast.getCurrent()
                if (toast != null && toast.isShowing) {
                    val text = toast.text
                    if (!NumberFormatter.isEmpty(text) && toastMessages.contains(text.toString())) {
                        toast.cancel()
                    }
                }
                // Example: settled at 5003 and selected 5004 gives 1; selecting 5002 gives 2.
                if (currentPosition < position) {
                    lastShowType = 1
                } else if (currentPosition > position) {
                    lastShowType = 2
                } else {
                    lastShowType = 0
                }
                adapter!!.updateCurrentItem(position, false)
                // Load more data when getting close to either end of the list
                if (position < selectedPosition) {
                    if (adapter!!.getCachedFragments(position) - 3 <= 0) {
                        if (!pageList!!.hasMore() && pageList!!.isEmpty()) {
                            pageList!!.refresh()
                        }
                    }
                } else if (adapter!!.getCachedFragments(position) >= adapter!!.getPhotoCount() - 3) {
                    if (!pageList!!.hasMore() && pageList!!.hasError()) {
                        pageList!!.loadMore()
                    }
                }
                selectedPosition = position
                if (logged) {
                    logged = false
                }
                val currentFragments = this@TubePlayViewPager.adapter!!.getCachedFragments(position)
                var photo : QPhoto? = this@TubePlayViewPager.adapter!!.getPhoto(currentFragments)
                // The photo's id and cover URLs are copied into its episode info before the event,
                // so listeners get the episode as it is now shown.
                if (photo?.tubeMeta != null && !this@TubePlayViewPager.tubeMode) {
                    val tubeMeta: TubeMeta = photo.tubeMeta
                    if (tubeMeta.mTubeEpisodeInfo != null) {
                        tubeMeta.mTubeEpisodeInfo.mPhotoId = photo.photoId
                        tubeMeta.mTubeEpisodeInfo.mCoverUrls = photo.coverThumbnailUrls
                    }
                    EventBus.post(TubeLastSeenEpisodeChange(tubeMeta))
                }
            }
        })
        // The lock stays set until refreshAdapter runs, either from the delayed task or from an
        // earlier direct call.
        locked = true
        val index: Int = pageList!!.indexOf(photoDetailParam.mPhoto)
        ThreadHelper.postDelayed(refreshTask, 500L)
        if (index != -1) {
            pendingPosition2 = newAdapter.toAdapterPosition(index)
            currentPosition = pendingPosition2
            selectedPosition = currentPosition
            // Takes the list index, not pendingPosition2, because the override converts it to an
            // adapter position.
            setCurrentItem(index)
            newAdapter.setInitialPhoto(pageList!![index])
        } else {
            // The opened photo is not in the list, so the pager starts at the first list item.
            setCurrentItem(0)
        }
    }

    fun refreshAdapter() {
        // Returns at once when unlocked, so repeated calls notify the adapter only once per
        // bindData.
        if(!locked) {
            return
        }
        locked = false
        ThreadHelper.removeCallbacks(refreshTask)
        adapter!!.notifyDataSetChanged()
    }

    fun dispatchHiddenChanged(hidden : Boolean) {
        val pagerAdapter = adapter
        var offset = 0
        // Forwards the flag to each fragment the adapter holds; the adapter must be non-null here.
        while (offset < pagerAdapter!!.fragments.size()) {
            val fragment = pagerAdapter!!.fragments.valueAt(offset)
            fragment.onHiddenChanged(hidden)
            offset += 1
        }
        // When hidden, animation is cleared and onPageChanged is called again for the current
        // item.
        if(hidden) {
            clearAnimation()
            onPageChanged(getCurrentItem(), false, true)
        }
    }

    fun pausePlayback() {
        // Cancels any pending refresh first, so notifyDataSetChanged does not run on the released
        // adapter.
        ThreadHelper.removeCallbacks(refreshTask)
        if (this.adapter != null) {
            adapter!!.release(true)
            this.adapter!!.clear()
        }
    }

    /**
     * Callers pass list indices; this converts them to adapter positions. Nothing happens before
     * bindData creates an adapter.
     */
    override fun setCurrentItem(position: Int) {
        if (adapter != null) {
            super.setCurrentItem(adapter!!.toAdapterPosition(position))
        }
    }

    override fun setCurrentItemSmooth(position: Int, smooth: Boolean) {
        if (adapter != null) {
            super.setCurrentItemSmooth(adapter!!.toAdapterPosition(position), smooth)
        }
    }

    override fun getFirstValidItemPosition(): Int {
        return if (adapter != null) {
            adapter!!.getOffset()
        } else {
            super.getFirstValidItemPosition()
        }
    }

    fun getFirstPhoto(): QPhoto? {
        return if (adapter != null) {
            adapter!!.getPhoto(firstValidItemPosition)
        } else null
    }

    /**
     * Example: an offset of 5000 with 10 photos gives valid positions 5000 to 5009.
     */
    override fun getLastValidItemPosition(): Int {
        return if (adapter != null) {
            val pagerAdapter = adapter
            pagerAdapter!!.getOffset() + pagerAdapter!!.getPhotoCount() - 1
        } else {
            super.getLastValidItemPosition()
        }
    }

    override fun onSettled() {
        super.onSettled()
        val currentItem = this.currentItem
        // The page settled where it already was, so no toast, adapter update or position change is
        // needed.
        if (currentPosition == currentItem) {
            return
        }
        val cachedFragments = adapter!!.getCachedFragments(getCurrentItem())
        if (pendingToasts.get(cachedFragments) != null) {
            ToastAnimations.make(pendingToasts.get(cachedFragments))
            pendingToasts.remove(cachedFragments)
        }
        adapter?.updateCurrentItem(currentItem, true)
        currentPosition = currentItem
    }

    /**
     * Handles new data from the fetcher. The first branch sets the tube info while a load is
     * running without error.
     */
    override fun onFlags(isFirst: Boolean, reset: Boolean) {
        if (pageList!!.isLoading && !pageList!!.hasError() && !tubeMode) {
            adapter!!.setTubeInfo(tubeInfo)
        }
        // In tube mode the first result simply replaces the adapter's photos, with no
        // repositioning.
        if(isFirst && tubeMode) {
            adapter!!.replacePhotos(pageList!!.photos)
            return
        }
        val currPhoto = getCurrPhoto()
        val photos = adapter!!.getPhotos()
        val newPhotos: List<QPhoto> = pageList!!.photos
        var offset = -1
        // The current episode is gone from the new list: move to the next remaining episode, else to the nearest earlier one
        if (currPhoto != null && !photos.isNullOrEmpty() && !newPhotos.isNullOrEmpty() && photos.contains(
                currPhoto
            ) && !newPhotos.contains(currPhoto) && photos.indexOf(currPhoto) >= 0 && currPhoto.tubeMeta != null && currPhoto.tubeMeta.mTubeEpisodeInfo != null) {
            // Maps episode number to index in the new list; a later duplicate number overwrites
            // the earlier index.
            val ks = SparseIntArray()
            for (ps in 0 until newPhotos.size) {
                val photo: QPhoto? = newPhotos[ps]
                if (photo?.tubeMeta != null && photo.tubeMeta.mTubeEpisodeInfo != null) {
                    ks.append(photo.tubeMeta.mTubeEpisodeInfo.mEpisodeNumber.toInt(), ps)
                }
            }
            val oldTubeEpisodeNumber: Int = currPhoto.tubeMeta.mTubeEpisodeInfo.mEpisodeNumber.toInt()
            var ts = oldTubeEpisodeNumber
            // keyAt(size - 1) is the largest episode number, because SparseIntArray keeps keys
            // sorted. Example: on episode 5 with new episodes 3, 4, 7 and 8, this loop stops at 7.
            while (ts < ks.keyAt(ks.size() - 1)) {
                val nk = ks.get(ts, -1)
                if (nk != -1) {
                    offset = nk
                    break
                }
                ts += 1
            }
            ts = oldTubeEpisodeNumber
            // Runs only if the upward scan found nothing. Example: episode 5 with new episodes 3,
            // 4 and 9 picks 4.
            while (offset == -1 && ts >= 0) {
                val nk = ks.get(ts, -1)
                if (nk != -1) {
                    offset = nk
                    break
                }
                ts -= 1
            }
            // Falls back to the first item, so offset is never negative once this block has run.
            if (offset < 0) {
                offset = 0
            }
        }
        if (offset >= 0) {
            // positionState is -2 while the photos are swapped and shifted, and -1 after the
            // smooth scroll begins.
            adapter!!.positionState = -2
            adapter!!.setPhotosAndShift(pageList!!.photos, pageList!!.pageList.size2() - 1)
        } else {
            adapter!!.setPhotos(pageList!!.photos)
        }
        if (offset >= 0) {
            val photo: QPhoto? = pageList!!.photos[offset]
            if (photo?.tubeMeta?.mTubeEpisodeInfo != null) {
                // Tells the user which episode the pager is sliding to, using that episode's name.
                ToastAnimations.make(
                    getResources().getString(
                        DetailResources.string.tube_episode_offline_auto_slide_tips,
                        photo.tubeMeta.mTubeEpisodeInfo.mEpisodeName
                    )
                )
            }
            setCurrentItemSmooth(offset, true)
            adapter!!.positionState = -1
        }
    }

    fun getCurrPhoto(): QPhoto? {
        adapter?.let {
            return it.getCurrentPhoto()
        }
        return null
    }

    fun setSlidePanelOpen(slidePanelOpen : Boolean) {
        this.slidePanelOpen = slidePanelOpen
        adapter?.let {
            it.slidePanelOpen = this.slidePanelOpen
        }
    }

    override fun initPageListener() {
        // The inherited setup runs only when there is no adapter or nothing is loaded yet.
        if (adapter == null || adapter!!.getLoadedCount() <= 0) {
            super.initPageListener()
        }
    }

    fun syncPendingPosition() {
        // The copy happens only when the slide-play plan enables slide play; otherwise
        // pendingPosition2 keeps its value.
        if (photoDetailParam != null && photoDetailParam!!.mSlidePlayPlan.enableSlidePlay()) {
            if (pendingPosition2 == currentPosition) {
                return
            }
            pendingPosition2 = currentPosition
        }
    }

    fun getLastShowType() : Int {
        return lastShowType
    }

    /**
     * Jumps without animation to the photo's list index; a photo missing from pageList is ignored.
     */
    fun setCurrentItem(photo: QPhoto) {
        val index: Int = pageList!!.indexOf(photo)
        if (index >= 0) {
            setCurrentItemSmooth(index, false)
        }
    }

    fun setOpenedFromPhotoFeedItem(openedFromPhotoFeedItem : Boolean) {
        this.openedFromPhotoFeedItem = openedFromPhotoFeedItem
    }

    fun getGlobalParams() : DetailState? {
        return globalParams
    }

    fun getFeedPageList() : DataList<*, QPhoto>? {
        return feedPageList
    }

    fun getSourceType() : Int {
        return sourceType
    }

    /**
     * Marks the pager attached and tells the adapter about the currently selected position.
     */
    override fun shouldBlockTouch() {
        attached = true
        adapter?.let {
            it.onAttachChanged(selectedPosition, true)
        }
    }

    /**
     * Counterpart of shouldBlockTouch: clears attached and reports the detach for the selected
     * position.
     */
    override fun onPageHidden() {
        attached = false
        adapter?.let {
            it.onAttachChanged(selectedPosition, false)
        }
    }

    fun isAttached(): Boolean {
        return attached
    }

    fun setIsAttached(attached: Boolean) {
        this.attached = attached
    }


}
