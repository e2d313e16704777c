/*
 * Hosts a full-screen, swipeable player for tube videos. `launch` packs a `PhotoDetailParam` into
 * the intent and preloads video. `onCreate` rebuilds the param, registers a data fetcher under a
 * slide-play id and hands the param, `slidePlayContext` and `pagerState` to one `PresenterV2`. The
 * view pager is bound only later, when `slidePlayContext.onReady` runs, so until then `viewPager`
 * is null and every reader falls back or skips. A shared `activityCache` keeps a bounded set of
 * live instances, and `onDestroy` and `finish` undo the fetcher, player, pool and cache state set
 * up earlier.
 */
package com.velbeno.gifshow.tube2.slideplay

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.view.KeyEvent
import android.view.WindowManager
import com.kuaishou.android.model.feed.VideoFeed
import com.kuaishou.client.log.event.packages.nano.ClientEvent
import com.kwai.video.manager.VideoPlayerManager
import com.smile.gifmaker.mvps.presenter.PresenterV2
import com.velbeno.gifshow.GifshowApp
import com.velbeno.gifshow.base.BaseActivity
import com.velbeno.gifshow.detail.DetailState
import com.velbeno.gifshow.detail.PhotoDetailActivity
import com.velbeno.gifshow.detail.callback.DetailPageCallbacks
import com.velbeno.gifshow.detail.comment.pagelist.CommentPageList
import com.velbeno.gifshow.detail.controller.PhotoPreloader
import com.velbeno.gifshow.detail.controller.impl.PlayPositionHelper
import com.velbeno.gifshow.detail.presenter.slide.SlidePlayContext
import com.velbeno.gifshow.detail.slideplay.SlidePlayPlan
import com.velbeno.gifshow.entity.QPhoto
import com.velbeno.gifshow.pagelist.FetchListener
import com.velbeno.gifshow.init.ActivityTracker
import com.velbeno.gifshow.listener.backpress.BackPressInterceptor
import com.velbeno.gifshow.tube2.TubeResources
import com.velbeno.gifshow.tube2.series.SeriesDetailActivity
import com.velbeno.gifshow.tube2.slideplay.common.TubeRootTouchManager
import com.velbeno.gifshow.tube2.slideplay.common.presenter.FeedFollowPresenter
import com.velbeno.gifshow.tube2.slideplay.common.presenter.TubeDetailBackPresenter
import com.velbeno.gifshow.tube2.slideplay.common.presenter.TubeDetailLoadPresenter
import com.velbeno.gifshow.tube2.slideplay.common.presenter.TubeDetailSwipePresenter
import com.velbeno.gifshow.tube2.slideplay.common.presenter.feed.FeedRecyclerPresenter
import com.velbeno.gifshow.tube2.slideplay.common.presenter.feed.FeedScrollPresenter
import com.velbeno.gifshow.tube2.slideplay.model.TubeDetailDataFetcher
import com.velbeno.gifshow.tube2.slideplay.model.TubeDetailPageLoader
import com.velbeno.gifshow.tube2.slideplay.pager.TubePlayViewPager
import com.velbeno.gifshow.tube2.slideplay.pager.TubeSlidePageShares
import com.velbeno.gifshow.tube2.utils.ActivityRefCache
import com.velbeno.gifshow.tube2.utils.ViewInsetsUtils
import com.velbeno.gifshow.util.AudioFocusHelper
import com.velbeno.retrofit.model.KwaiException
import com.velbeno.utility.ViewUtils
import com.velbeno.utility.ThreadHelper
import com.velbeno.utility.NumberFormatter
import com.velbeno.utility.StatusBarUtils
import com.velbeno.utility.singleton.SingletonManager
import com.kuaishou.android.toast.ToastUtil
import java.lang.ref.WeakReference
import org.parceler.Parcels

class TubeDetailActivity : BaseActivity(), DetailPageCallbacks {
    companion object {
        /**
         * Shared by every instance and keyed by `hashCode()`. It holds weak references, so dead
         * entries are pruned in `onCreate` instead of keeping activities alive.
         */
        private val activityCache = ActivityRefCache<TubeDetailActivity>(2)
        /**
         * Read once from the application resources when the companion is initialised, not per
         * activity.
         */
        val sideListWidth = GifshowApp.getAppContext().resources
                .getDimensionPixelSize(TubeResources.dimen.tube_play_side_list_width)

        @JvmStatic
        fun launch(param: PhotoDetailActivity.PhotoDetailParam) {
            if (param.mSourceView != null) {
                param.mSourceView.setTag(TubeResources.IdResources.tag_view_refere,
                        param.mSourceView.getTag(TubeResources.IdResources.tag_view_refere))
            }
            // Records the launching activity's `hashCode()` as the identity on the param before it
            // is parcelled.
            param.setIdentity(param.mActivity.hashCode())
            // Stores the source view's centre as a fraction of the screen, plus its size. Example:
            // a 200x300 view at (100, 400) on a 1080x1920 screen has centre (200, 550), giving X ≈
            // 0.185 and Y ≈ 0.286.
            if (param.mSourceView != null) {
                val 缩略图宽 = param.mSourceView.width
                val 缩略图高 = param.mSourceView.height
                val 屏幕宽 = ViewUtils.getScreenWidth(GifshowApp.getAppContext())
                val 屏幕高 = ViewUtils.getScreenHeight(GifshowApp.getAppContext())
                val slidePlayVideoThumbLocation = IntArray(2)
                param.mSourceView.getLocationOnScreen(slidePlayVideoThumbLocation)
                val 缩略图中心x = slidePlayVideoThumbLocation[0] + 缩略图宽 / 2
                val 缩略图中心y = slidePlayVideoThumbLocation[1] + 缩略图高 / 2
                param.setPhotoCoorX(缩略图中心x * 1.0f / 屏幕宽)
                        .setPhotoCoorY(缩略图中心y * 1.0f / 屏幕高)
                param.setViewWidth(缩略图宽)
                param.setViewHeight(缩略图高)
            }
            param.mSlidePlayPlan = SlidePlayPlan.PLAN_C
            val intent = Intent(param.mActivity, TubeDetailActivity::class.java)
            intent.putExtra("PHOTO", Parcels.wrap(param))
            // Uses elapsed realtime, which is unaffected by wall-clock changes; `parseParams`
            // later overwrites `mOpendTimeStamp` with its own reading.
            intent.putExtra("key_opened_timestamp", SystemClock.elapsedRealtime())
            // Preloading starts before `startActivity`, so fetching can overlap the activity
            // transition; non-video photos skip it.
            if (PhotoPreloader.isVideo(param.mPhoto)) {
                val p = param.mPhoto
                val playPos = PlayPositionHelper.getStartPosition(param)
                PhotoPreloader.preloadVideo(p)
            }
            param.mActivity.startActivity(intent)
        }
    }

    /**
     * Goes into `slidePlayContext` and the pager binding. Its three recycled pools are cleared in
     * `onDestroy`.
     */
    val detailListeners = DetailState()
    val pagerState = TubeSlidePageShares()
    val slidePlayContext = SlidePlayContext()
    private val audioFocusHelper = AudioFocusHelper()
    @JvmField
    val commonState = TubeRootTouchManager()

    /**
     * The lambda's result is what this interceptor reports for each back press; it is registered
     * in `onCreate` and removed in `onDestroy`.
     */
    private val backPressedChecker = BackPressInterceptor { handleBackPress() }

    /**
     * Returns true only when a play-state checker exists and its progress is exactly 0.0f. In that
     * case it resets the checker and consumes the press; any other progress, or no checker, lets
     * back proceed.
     */
    private fun handleBackPress(): Boolean {
        pagerState.playStateChecker?.let {
            return if (it.progress == 0.0f) {
                it.reset()
                true
            } else {
                false
            }
        }
        return false
    }

    private var presenter: PresenterV2? = null
    private var viewPager: TubePlayViewPager? = null
    private var fromPush = false
    private var from: String? = null

    private var audioManager: AudioManager? = null
    private var maxVolume = 0.0
    private var currentVolume = 0.0
    private var urlPackage: ClientEvent.UrlPackage? = null

    var detailParam: PhotoDetailActivity.PhotoDetailParam? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before `super.onCreate` so the screen stays on from the first frame of playback.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        super.onCreate(savedInstanceState)

        // `super.onCreate` may already have finished the activity, in which case none of the setup
        // below should run.
        if (isFinishing) return

        if (!parseParams(savedInstanceState)) {
            finish()
            return
        }

        // When the launch param carries a photo, the loader starts from it; otherwise it starts
        // empty.
        val pageLoader = if (detailParam!!.mPhoto != null) {
            TubeDetailPageLoader(detailParam!!.mPhoto)
        } else {
            TubeDetailPageLoader()
        }

        val slidePlayId = TubeDetailDataFetcher.create(null, pageLoader,
                "tube", TubeDetailDataFetcher.SlideMediaType.VIDEO)

        // The id is stored on the param so that `onDestroy` can find and tear down this same
        // fetcher through `TubeDetailDataFetcher.find`.
        detailParam!!.setSlidePlayId(slidePlayId)

        pageLoader.registerObserver(object : FetchListener {
            override fun onError(firstPage: Boolean, e: Throwable) {
                // Only this exact error code produces the offline tip; other failures and
                // successful results show nothing here.
                if (e is KwaiException && 30051 == e.errorCode) {
                    ToastUtil.showInfo(TubeResources.string.tube_offline_tips)
                }
            }
        })

        addBackPressInterceptor(backPressedChecker)
        // Makes the hardware volume keys adjust the media stream while this activity is in front.
        volumeControlStream = AudioManager.STREAM_MUSIC
        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        maxVolume = audioManager!!
                .getStreamMaxVolume(AudioManager.STREAM_MUSIC).toDouble()
        currentVolume = audioManager!!
                .getStreamVolume(AudioManager.STREAM_MUSIC).toDouble()

        if (urlPackage == null) {
            urlPackage = null
        }
        System.currentTimeMillis()
                .toDouble()

        // The layout must be set before any `findViewById` below, including the pager lookup in
        // `setupViewPager`.
        setContentView(TubeResources.LayoutResources.tube_photo_detail_activity)
        StatusBarUtils.setupStatusBar(this, 0, true, false)

        // On API 23 and above, `ViewInsetsUtils.fitSystemWindows` is applied to the back button
        // and episode text, since the status bar was just made translucent over the content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ViewInsetsUtils.fitSystemWindows(findViewById(TubeResources.IdResources.photo_detail_back_btn))
            ViewInsetsUtils.fitSystemWindows(findViewById(TubeResources.IdResources.episode_text))
        }

        presenter = PresenterV2()
        presenter!!.add(TubeDetailSwipePresenter())
        presenter!!.add(FeedRecyclerPresenter())
        presenter!!.add(FeedScrollPresenter())
        presenter!!.add(TubeDetailBackPresenter())
        presenter!!.add(TubeDetailLoadPresenter())
        presenter!!.add(FeedFollowPresenter())

        presenter!!.create(findViewById(TubeResources.IdResources.root_layout))

        slidePlayContext.detailState = detailListeners
        // `onReady` is assigned before the context reaches the presenter, so whoever runs it
        // triggers `setupViewPager`; this file never calls it directly.
        slidePlayContext.onReady = Runnable { setupViewPager() }
        presenter!!.bind(detailParam, slidePlayContext, pagerState, this)
        // Removing and then re-inserting moves this activity's entry to the end when the map keeps
        // insertion order. The next step drops entries whose activity was collected.
        activityCache.cache.remove(hashCode())
        activityCache.cache[hashCode()] = WeakReference(this)
        activityCache.cache.filterValues { it.get() == null }.keys.forEach {
            activityCache.cache.remove(it)
        }
        val maxSize = activityCache.maxSize
        // Works on a snapshot of live activities in map order. Example: if `maxSize` is 2 and
        // three are live, one pass removes and finishes index 0, leaving two.
        activityCache.cache.values.map { it.get() }.filterNotNull().toMutableList().let {
            // finish the oldest detail pages beyond the cache limit
            while (it.size > maxSize) {
                val activity = it.removeAt(0)
                if (!activity.isFinishing && !activity.isDestroyed) {
                    activity.finish()
                }
                activityCache.cache.remove(activity.hashCode())
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Teardown mirrors `onCreate`: back interceptor, recycled pools, view pager, fetcher, then
        // the global video player.
        removeBackPressInterceptor(backPressedChecker)

        detailListeners.let {
            it.recycledPoolPrimary?.clear()
            it.recycledPoolSecondary?.clear()
            it.recycledPoolTertiary?.clear()
        }
        presenter?.destroy()
        viewPager?.let {
            // Cancels the pager's pending task so it cannot run against the destroyed activity,
            // then detaches its pages, which stops and releases their players.
            ThreadHelper.removeCallbacks(it.slidePlayRunnable)
            it.release()
        }
        System.currentTimeMillis().toDouble()

        // Detaches the fetcher registered in `onCreate` from its page list and clears its photos
        // and loader. It is also dropped from the shared `fetchers` registry when its id is not
        // empty.
        detailParam?.let {
            TubeDetailDataFetcher.find(it.mSlidePlayId)?.let { fetcher ->
                fetcher.dataSource.unregisterObserver(fetcher)
                fetcher.listener = null
                fetcher.photos.clear()
                fetcher.dataSource.unregisterObserver(fetcher)
                if (!NumberFormatter.isEmpty(fetcher.fetcherId)) {
                    TubeDetailDataFetcher.fetchers.remove(fetcher.fetcherId)
                }
                fetcher.loader = null
            }
        }
        VideoPlayerManager.getInstance().release()
    }

    override fun onResume() {
        super.onResume()
        val focusHelper = audioFocusHelper
        // Focus is requested only when the helper has both a listener and an audio manager. API
        // 26+ uses the request object; older versions use the listener with transient gain on the
        // music stream.
        if (focusHelper.focusChangeListener != null && focusHelper.audioManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                focusHelper.audioManager.requestAudioFocus(focusHelper.buildFocusRequest())
            } else {
                focusHelper.audioManager.requestAudioFocus(focusHelper.focusChangeListener,
                        AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
            }
        }
        // Refreshes this activity's position in `activityCache` each time it returns to the
        // foreground.
        activityCache.cache.remove(hashCode())
        activityCache.cache[hashCode()] = WeakReference(this)
    }

    override fun onPause() {
        super.onPause()

        val focusHelper = audioFocusHelper
        // Abandons focus by the same route `onResume` used to request it, chosen by the same
        // API-level check.
        if (focusHelper.focusChangeListener != null && focusHelper.audioManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                focusHelper.audioManager.abandonAudioFocusRequest(focusHelper.buildFocusRequest())
            } else {
                focusHelper.audioManager.abandonAudioFocus(focusHelper.focusChangeListener)
            }
        }
    }

    /**
     * Returns the episode being watched to the caller as `LAST_SEEN_TUBE`, but only once the pager
     * exists and its current entity is a `VideoFeed`; otherwise no result is set.
     */
    override fun finish() {
        viewPager?.let {
            val currPhoto = it.getCurrPhoto()
            if (currPhoto != null) {
                if (currPhoto.mEntity is VideoFeed) {
                    val curFeed = currPhoto.mEntity as VideoFeed
                    val intent = Intent()
                    if (curFeed.mTubeModel != null && curFeed.mTubeModel.mTubeEpisodeInfo != null) {
                        // Points the episode info at the feed's own id before the feed is
                        // parcelled, so the result names the episode actually on screen.
                        curFeed.mTubeModel.mTubeEpisodeInfo.mPhotoId = curFeed.id
                    }
                    intent.putExtra("LAST_SEEN_TUBE", Parcels.wrap(curFeed))
                    setResult(Activity.RESULT_OK, intent)
                }
            }
        }
        viewPager?.release()
        super.finish()
        // Drops the cache entry so the trimming in `onCreate` never counts an instance that is
        // already finishing.
        activityCache.cache.remove(hashCode())
    }

    /**
     * Overrides only to delegate to the base implementation.
     */
    override fun startActivity(intent: Intent) {
        super.startActivity(intent)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        // After a volume key is released, `currentVolume` is re-read from the music stream. The
        // key event is still passed on to `super`.
        val volume = audioManager!!.getStreamVolume(AudioManager.STREAM_MUSIC).toDouble()
        when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> currentVolume = volume
            KeyEvent.KEYCODE_VOLUME_DOWN -> currentVolume = volume
        }

        return super.onKeyUp(keyCode, event)
    }

    /**
     * Prefers the intent's `PHOTO` extra, then saved state, then a fresh param with no photo. Any
     * throwable during this shows an error toast and returns false, which makes `onCreate` finish.
     */
    private fun parseParams(savedInstanceState: Bundle?): Boolean {
        try {
            if (intent.hasExtra("PHOTO")) {
                detailParam = Parcels.unwrap<PhotoDetailActivity.PhotoDetailParam>(
                        intent.getParcelableExtra<Parcelable>("PHOTO"))
            } else {
                if (savedInstanceState != null)
                    detailParam = Parcels.unwrap<PhotoDetailActivity.PhotoDetailParam>(savedInstanceState.getParcelable<Parcelable>("PHOTO"))
                if (detailParam == null)
                    detailParam = PhotoDetailActivity.PhotoDetailParam(this, null)
            }
            fromPush = intent.getBooleanExtra("kwai_from_push", false)
            from = intent.getStringExtra("From")

            detailParam!!.mOpendTimeStamp = SystemClock.elapsedRealtime()
            return true
        } catch (e: Throwable) {
            ToastUtil.showError(TubeResources.string.error)
            return false
        }
    }

    /**
     * Runs only through `slidePlayContext.onReady`. A param without a photo finishes the activity
     * instead of binding an empty pager.
     */
    private fun setupViewPager() {
        detailParam?.let {
            if (it.mPhoto == null) {
                finish()
                return
            }
        }
        viewPager = findViewById(TubeResources.IdResources.slide_play_view_pager)
        viewPager!!.bindParams(detailParam!!, detailListeners, this)
        slidePlayContext.listeners.add(viewPager!!)
    }

    /**
     * Forwards activation or deactivation to every listener registered in `slidePlayContext`, in
     * list order.
     */
    fun setPlayersActive(active: Boolean) {
        slidePlayContext.listeners.forEach {
            if (active) {
                it.onAttach()
            } else {
                it.onDetach()
            }
        }
    }

    /**
     * Before the pager is bound this falls back to the launch param's photo, and it is null only
     * when there is no param.
     */
    private val currentPhoto: QPhoto?
        get() {
            viewPager?.let {
                return it.getCurrPhoto()
            }
            if (detailParam != null) return detailParam!!.mPhoto
            return null
        }

    /**
     * Delegates to the pager's current fragment when that fragment implements
     * `DetailPageCallbacks`; otherwise returns null.
     */
    override fun getCommentLogger(): CommentPageList? {
        viewPager?.let {
            val currentFragment = it.currentFragment
            if (currentFragment is DetailPageCallbacks) {
                return (currentFragment as DetailPageCallbacks).commentLogger
            }
        }
        return null
    }

    /**
     * True only when the activity that `ActivityTracker` finds before this one is a
     * `SeriesDetailActivity` whose `PARAMS_TUBE_ID_KEY` extra equals the current photo's tube id.
     * A photo without a tube id is never a match.
     */
    val isSeriesTubeMatched: Boolean
        get() {
            val previousActivity = SingletonManager.get(ActivityTracker::class.java)
                    .getPreviousActivity(this)
            val curTubeId = currentPhoto?.tubeMeta?.mTubeInfo?.mTubeId
            if (previousActivity is SeriesDetailActivity && curTubeId != null) {
                if ((previousActivity.intent?.getStringExtra("PARAMS_TUBE_ID_KEY") ?: "") == curTubeId) {
                    return true
                }
            }
            return false
        }

    override fun isSwipeBackEnabled(): Boolean {
        return true
    }

    /**
     * Always false, so comments are off for this page whatever the current photo is.
     */
    override fun isCommentEnabled(): Boolean {
        return false
    }
}
