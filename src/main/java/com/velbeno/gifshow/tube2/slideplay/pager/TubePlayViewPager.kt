/*
 * Pages through a photo list from a TubeDetailDataFetcher using a LoopTubePagerAdapter. bindParams
 * must run first: it resolves the fetcher, makes this pager its listener, builds a new adapter,
 * registers a page-change listener and jumps to the starting photo. Most other methods use `!!` on
 * the adapter and fetcher. Data indexes are turned into pager positions with getItemId. Page
 * changes load more data near either end of the list and post last-seen-episode events. Settling
 * marks the new fragment as selected. postSlideChangeEvent reports the settled position at most
 * once per change.
 */
package com.velbeno.gifshow.tube2.slideplay.pager

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import androidx.viewpager.widget.ViewPager
import com.kuaishou.android.toast.ToastUtil
import com.velbeno.gifshow.base.BaseActivity
import com.velbeno.gifshow.detail.DetailState
import com.velbeno.gifshow.detail.PhotoDetailActivity
import com.velbeno.gifshow.detail.event.PhotoPositionEvent
import com.velbeno.gifshow.detail.slideplay.DetailAttachListener
import com.velbeno.gifshow.detail.slideplay.PreloadInfo
import com.velbeno.gifshow.entity.QPhoto
import com.velbeno.gifshow.pagelist.FetchListener
import com.velbeno.gifshow.tube2.slideplay.model.TubeDetailDataFetcher
import com.velbeno.gifshow.tube2.slideplay.model.TubeDetailPageSource
import com.velbeno.gifshow.detail.event.TubeLastSeenEpisodeChange
import com.velbeno.gifshow.util.rx.RxBus
import com.velbeno.utility.ThreadHelper
import com.velbeno.utility.NumberFormatter
import org.greenrobot.eventbus.EventBus

open class TubePlayViewPager : TubePlayTouchViewPager, DetailAttachListener, FetchListener {
    @JvmField
    var tubeAdapter: LoopTubePagerAdapter? = null

    /**
     * Set by onAttach and onDetach. JvmName keeps the Java setter name as setIsAttached.
     */
    @set:JvmName("setIsAttached")
    var isAttached: Boolean = true
    /**
     * Pager position last passed to b. It decides whether the next selection is a backward or
     * forward move.
     */
    private var selectedPosition = 0
    /**
     * Pager position of the last settled page, updated in onPageSettled.
     */
    private var currentPosition = 0
    /**
     * Starts at -1 so that, if bindParams never finds the start photo, the first
     * postSlideChangeEvent still reports.
     */
    private var lastReportedPosition = -1

    var globalParams: DetailState? = null
        private set
    var feedPageList: TubeDetailPageSource<*, QPhoto>? = null
        private set

    var sourceType = 0
        private set
    /**
     * 1 for a forward move, 2 for a backward move, 0 for no move, relative to currentPosition; see
     * b.
     */
    var lastShowType = 0
        private set
    private var openedFromPhotoFeedItem = false
    /** Set by bindParams and cleared by the first onPlayDelayed. */
    private var loading = false

    constructor(context: Context) : this(context, null as AttributeSet?)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Throws NullPointerException when no fetcher can be resolved. Calling it again releases the
     * previous adapter before building a new one.
     */
    fun bindParams(params: PhotoDetailActivity.PhotoDetailParam, globalParams: DetailState, host: BaseActivity) {
        detailParam = params
        this.globalParams = globalParams
        // An empty slide play id leaves any dataFetcher already set in place.
        if (!NumberFormatter.isEmpty(params.mSlidePlayId)) {
            this.fetcher = TubeDetailDataFetcher.find(params.mSlidePlayId)
        }
        val pdf = fetcher
        if (pdf != null) {
            feedPageList = pdf.dataSource
            pdf.loader = host
            // Writes the resolved fetcher's id back so the params name this fetcher.
            params.setSlidePlayId(pdf.fetcherId)
            pdf.listener = this
        } else {
            throw NullPointerException("PhotoDetailDataFetcher is null in PhotoDetailViewPager")
        }

        tubeAdapter?.release(false)
        tubeAdapter = LoopTubePagerAdapter(context as BaseActivity, params, true, false)
        tubeAdapter!!.setHost(globalParams)
        tubeAdapter!!.playPager = this
        // VerticalViewPager places page p at p * page height, so the edge bounds count from page 0.
        setItemStartIndex(0)
        // The observer list is created lazily, and the new adapter's observer is added on every
        // bind.
        if (dataSetObservers == null) {
            dataSetObservers = ArrayList()
        }
        dataSetObservers!!.add(tubeAdapter!!.dataObserver)
        setAdapter(tubeAdapter)
        // Photos are loaded only after the adapter is attached to the pager.
        tubeAdapter!!.replacePhotos(pdf.photos)
        currentPosition = 0
        selectedPosition = 0
        // mDragging and mHasPreloaded limit preloading to one request per drag gesture.
        addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            private var mDragging = false
            private var mHasPreloaded = false
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                val currentItem = currentItem
                // Fires only while dragging and when the reported position equals currentItem. For
                // example, dragging from item 7 with an offset of 0.3 emits PreloadInfo(8, true)
                // once; later scroll callbacks in the same drag are ignored.
                if (currentItem == position && positionOffset > 0.01f && mDragging && !mHasPreloaded) {
                    this@TubePlayViewPager.globalParams!!.preloadEvents
                            .onNext(PreloadInfo(position + 1, true))
                    mHasPreloaded = true
                }
            }

            override fun onPageSelected(i: Int) {
                // A visible toast whose text is listed in tips is cancelled when the page changes.
                val suffix = ToastUtil.getCurrent()
                if (suffix != null && suffix.isShowing) {
                    val content = suffix.text
                    if (!NumberFormatter.isEmpty(content) && toastMessages.contains(content.toString())) {
                        suffix.cancel()
                    }
                }
                // Example: with currentPosition 41 and i 42, lastShowType becomes 1.
                lastShowType = if (currentPosition < i) {
                    1
                } else if (currentPosition > i) {
                    2
                } else {
                    0
                }

                tubeAdapter!!.setFragmentSelected(i, false)
                val dataFetcher = fetcher!!
                // Moving backward: when getCachedFragments(i) is 3 or less (remainSize ≤ 0) and
                // the fetcher is idle with earlier episodes left, older items are requested.
                if (i < selectedPosition) {
                    val remainSize = tubeAdapter!!.getCachedFragments(i) - 3
                    if (remainSize <= 0 && !dataFetcher.isLoading() && dataFetcher.hasPrevious()) {
                        dataFetcher.dataSource.loadPrevious()
                    }
                } else {
                    // Moving forward: with photoCount 20 and getCachedFragments(i) 17, spareSize
                    // is 3, so mayLoadMore is true and loadNext may run.
                    val spareSize = tubeAdapter!!.photoCount() - tubeAdapter!!.getCachedFragments(i)
                    val mayLoadMore = spareSize <= 3
                    if ( mayLoadMore && !dataFetcher.isLoading() && dataFetcher.hasNext()) {
                        dataFetcher.dataSource.loadNext()
                    }
                }
                selectedPosition = i
                if (isDragging) {
                    isDragging = false
                }

                // Copies the current photo's id and cover URLs into its episode info, then posts
                // TubeLastSeenEpisodeChange on RxBus.
                val qPhoto = getCurrPhoto()
                if (qPhoto != null && qPhoto.tubeMeta != null) {
                    val tubeMeta = qPhoto.tubeMeta!!
                    if (tubeMeta?.mTubeEpisodeInfo != null) {
                        tubeMeta.mTubeEpisodeInfo.mPhotoId = qPhoto.photoId
                        tubeMeta.mTubeEpisodeInfo.mCoverUrls = qPhoto.coverThumbnailUrls
                    }
                    val event = TubeLastSeenEpisodeChange(tubeMeta)
                    RxBus.post(event)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                // A new drag re-arms the preload. Any other state ends the drag.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    mDragging = true
                    mHasPreloaded = false
                } else {
                    mDragging = false
                }
                // Scrolling is allowed only while the pager is idle.
                scrollable = state == ViewPager.SCROLL_STATE_IDLE
            }
        })
        // loading gates onPlayDelayed so playback starts once, either from a direct call or from
        // slidePlayRunnable.
        loading = true
        val index = pdf.indexOfPhoto(params.mPhoto)
        // If the start photo is not in the fetcher, the pager shows index 0 and no delayed play is
        // scheduled.
        if (index == -1) {
            setCurrentItem(0)
        } else {
            if (params.mEnableLazyLoad) {
                tubeAdapter!!.prevPhoto = pdf.getPhoto(index - 1)
                tubeAdapter!!.nextPhoto = pdf.getPhoto(index + 1)
            }
            ThreadHelper.postDelayed(slidePlayRunnable, 500L)
            // All three positions are set to the start page, so the initial page neither counts as
            // a move nor gets reported by postSlideChangeEvent.
            lastReportedPosition = tubeAdapter!!.getItemId(index)
            currentPosition = lastReportedPosition
            selectedPosition = lastReportedPosition
            setCurrentItem(index)
            tubeAdapter?.initialPhoto = pdf.getPhoto(index)
        }
    }

    fun getCurrPhoto(): QPhoto? {
        return tubeAdapter?.currentPhoto
    }

    @JvmField
    val slidePlayRunnable = Runnable { this@TubePlayViewPager.onPlayDelayed() }

    /**
     * Runs once per bind because it clears loading. It also drops any pending runnable, so a
     * direct call and the 500 ms fallback cannot both play.
     */
    fun onPlayDelayed() {
        if (loading) {
            loading = false
            ThreadHelper.removeCallbacks(slidePlayRunnable)
            if (detailParam!!.mSlidePlayPlan.enableSlidePlay()) {
                tubeAdapter!!.play()
            }
        }
    }

    /**
     * Takes a data index and converts it to a pager position. Does nothing before bindParams has
     * created the adapter.
     */
    override fun setCurrentItem(item: Int) {
        if (tubeAdapter != null) {
            super.setCurrentItem(tubeAdapter!!.getItemId(item))
        }
    }

    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        if (tubeAdapter != null) {
            super.setCurrentItem(tubeAdapter!!.getItemId(item), smoothScroll)
        }
    }

    override fun getFirstValidItemPosition(): Int {
        return tubeAdapter?.offset ?:super.getFirstValidItemPosition()
    }

    /**
     * Example: with offset 100 and photoCount 20, the valid positions are 100 to 119.
     */
    override fun getLastValidItemPosition(): Int {
        return tubeAdapter?.let { it.photoCount() +(it.offset) -1  } ?: super.getLastValidItemPosition()
    }

    /**
     * Keyed by getCachedFragments of a pager position. Each message is shown once on settling and
     * then removed.
     */
    @JvmField
    val cachedPlayTags = SparseArray<String>()

    /**
     * Only a settled position that differs from currentPosition shows a cached tag, marks the
     * fragment selected with true and becomes currentPosition.
     */
    override fun onPageSettled() {
        super.onPageSettled()
        val tag= currentItem
        if (currentPosition != tag) {
            val newPosition = tubeAdapter!!.getCachedFragments(currentItem)
            if (cachedPlayTags[newPosition] != null) {
                ToastUtil.show(cachedPlayTags[newPosition])
                cachedPlayTags.remove(newPosition)
            }

            tubeAdapter!!.setFragmentSelected(tag, true)
            currentPosition = tag
        }
    }

    /**
     * Every loading change, including an error, replaces the adapter's photos with the fetcher's
     * current list.
     */
    override fun onFinishLoading(isFromCache: Boolean, isLoadMore: Boolean) {
        tubeAdapter!!.replacePhotos(fetcher!!.photos)
    }

    override fun onStartLoading(isLoadMore: Boolean) {

    }

    override fun onError(isLoadMore: Boolean, throwable: Throwable?) {

    }

    /**
     * Toggles the active state of the fragment at selectedPosition, which is the last selected
     * page and not necessarily the settled one.
     */
    override fun onAttach() {
        isAttached = true
        tubeAdapter?.setFragmentActive(selectedPosition, true)
    }

    override fun onDetach() {
        isAttached = false
        tubeAdapter?.setFragmentActive(selectedPosition, false)
    }

    override fun onSlideStart() {
    }

    override fun onSlideEnd() {
    }

    /**
     * Reports only when detailParam is set, slide play is enabled and the position changed since
     * the last report. The position is recorded first, so repeated calls post at most once per
     * change.
     */
    fun postSlideChangeEvent() {
        val currentDetailParam = detailParam ?: return
        if (currentDetailParam.mSlidePlayPlan.enableSlidePlay() && lastReportedPosition != currentPosition) {
            lastReportedPosition = currentPosition
            val sequence = TubeDetailDataFetcher.parsePosition(currentDetailParam.mSlidePlayId)
            EventBus.getDefault().post(PhotoPositionEvent(sequence, currentDetailParam.mIsFromFollowTopLive, fetcher!!.getPhoto(tubeAdapter!!.getCachedFragments(currentPosition))))
        }
    }

    /**
     * A photo the fetcher does not contain (negative index) is ignored. Otherwise the pager jumps
     * to it without smooth scrolling.
     */
    fun setCurrentItem(photo: QPhoto?) {
        val index = fetcher!!.indexOfPhoto(photo)
        if (index >= 0) {
            setCurrentItem(index, false)
        }
    }

    /** Detaches every page; the pager shows nothing more after this. */
    fun release() {
        tubeAdapter?.release(false)
    }

    /**
     * Whether a finished episode moves the pager on to the next one; off while the side episode
     * panel is open, so the list the user is looking at does not move under them.
     */
    @JvmField
    var autoPlayNext = true

    fun setSlidePanelOpen(open: Boolean) {
        autoPlayNext = !open
    }

    fun setOpenedFromPhotoFeedItem(opened: Boolean) {
        openedFromPhotoFeedItem = opened
    }
}
