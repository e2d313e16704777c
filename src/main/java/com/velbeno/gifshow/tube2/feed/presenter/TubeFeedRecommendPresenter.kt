/*
 * Shows a recommended-series section: a title plus a grid of at most three series cards taken from
 * the injected model's feedList, starting at its position. A refresh control pages forward three
 * cards at a time. When the page after the next one is not loaded, it first fetches more from
 * TubeApi and appends the result to the same model. Because position, feedList and pcursor are
 * changed in place on the model, paging progress stays with the model across rebinds. Each card
 * holds a tube-change subscription in itemDisposables, reports clicks through TubeEventReporter
 * and notifies feedListener.
 */
package com.velbeno.gifshow.tube2.feed.presenter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import com.kuaishou.android.feed.config.PhotoImageSize
import com.smile.gifshow.annotation.injector.Holder
import com.velbeno.gifshow.image.KwaiImageView
import com.velbeno.gifshow.image.tools.HeadImageSize
import com.velbeno.gifshow.kottor.BasePresenter
import com.velbeno.gifshow.tube.TubeInfo
import com.velbeno.gifshow.tube2.TubeResources
import com.velbeno.gifshow.tube2.slideplay.TubeDetailLauncher
import com.velbeno.gifshow.tube2.feed.TubeFeedListener
import com.velbeno.gifshow.tube2.feed.TubeEventReporter.logClickForMore
import com.velbeno.gifshow.tube2.feed.TubeEventReporter.logClickProfile
import com.velbeno.gifshow.tube2.feed.TubeEventReporter.logClickTubeInfo
import com.velbeno.gifshow.tube2.feed.TubeEventReporter.logPlayPhoto
import com.velbeno.gifshow.tube2.feed.TubeEventReporter.logShowSeries
import com.velbeno.gifshow.tube2.feed.model.TubeFeedRecommendModel
import com.velbeno.gifshow.tube2.feed.widget.TubeFeedGridLayout
import com.velbeno.gifshow.tube2.network.TubeApi
import com.velbeno.gifshow.tube2.utils.TubeUtils
import com.velbeno.gifshow.util.ScreenUtils
import com.velbeno.gifshow.util.ImageBinder
import com.velbeno.retrofit.consumer.ResponseMapper
import com.velbeno.utility.NumberFormatter
import com.velbeno.utility.ThreadHelper
import com.velbeno.utility.ViewUtils
import com.velbeno.utility.singleton.SingletonManager
import io.reactivex.disposables.CompositeDisposable
import kotlin.math.min

internal class TubeFeedRecommendPresenter : BasePresenter() {

    companion object {
        /**
         * Cards per page. It is also the step by which position advances, and doubled it is how
         * far ahead the list must reach before a fetch is skipped.
         */
        private const val PAGE_COUNT = 3
    }

    private val refreshWrapper by bindView<View>(TubeResources.ResourceId.ll_refresh_wrapper)
    private val ivRefresh by bindView<View>(TubeResources.ResourceId.iv_refresh)
    private val title by bindView<TextView>(TubeResources.ResourceId.title)

    private val recommendGridLayout by bindView<TubeFeedGridLayout>(TubeResources.ResourceId.recommend_grid_layout)

    /**
     * Loaded on the first refresh click; the same Animation instance is restarted on every later
     * click.
     */
    private val mRefreshRotateAnimation by lazy {
        AnimationUtils.loadAnimation(
            context,
            TubeResources.ResourceAnim.tube_feed_recommend_refresh_rotate
        )
    }

    /**
     * First accessed in onCreateView. The grid calls createItemView once per TubeInfo each time
     * populateGrid runs, so every card view and its listeners are rebuilt on each page change.
     */
    private val mGridAdapter by lazy {
        object : TubeFeedGridLayout.TubeFeedGridAdapter<TubeInfo>() {
            override fun createItemView(position: Int, context: Context?, model: TubeInfo): View? {
                // With no context the card is not built and the grid receives null.
                context ?: return null
                val view = LayoutInflater.from(context)
                    .inflate(TubeResources.ResourceLayout.tube_feed_recommend_tube_item, null)
                val ivCover: KwaiImageView = view.findViewById(TubeResources.ResourceId.iv_cover)
                val ivAvatar: KwaiImageView = view.findViewById(TubeResources.ResourceId.avatar)
                val tvRecommendReason: TextView =
                    view.findViewById(TubeResources.ResourceId.tv_recommend_reason)
                val tvPlayCount: TextView = view.findViewById(TubeResources.ResourceId.tv_play_count)
                val tvTubeName: TextView = view.findViewById(TubeResources.ResourceId.tv_tube_name)
                val tvTubePlayInfo: TextView =
                    view.findViewById(TubeResources.ResourceId.tv_tube_play_info)

                // Only the card at position 0 can show a reason, and only when the text is
                // non-empty; every other card hides the view so no space is reserved.
                if (position == 0 && !model.recommendReason.isNullOrEmpty()) {
                    tvRecommendReason.run {
                        visibility = View.VISIBLE
                        text = model.recommendReason
                    }
                } else {
                    tvRecommendReason.visibility = View.GONE
                }
                loadCover(model, ivCover)
                // Subscription is disposed when the grid is repopulated or the presenter unbinds;
                // when an episode event arrives, the last seen episode is replaced and the cover
                // reloaded from it.
                itemDisposables.add(TubeUtils.observeTubeChanges(model).subscribe(
                    {
                        model.mLastSeenEpisode = it.tubeMeta.mTubeEpisodeInfo
                        loadCover(model, ivCover)
                    },
                    {
                        // errors are ignored
                    }
                ))
                ImageBinder.setHeadImage(ivAvatar, model.mUser, HeadImageSize.MIDDLE)
                tvPlayCount.text = NumberFormatter.format(model.mViewCount)
                tvTubeName.text = model.mName
                tvTubePlayInfo.text = TubeUtils.buildEpisodeText(model, false)

                view.setOnClickListener {
                    // A tube with no id ignores card clicks entirely, and with no activity nothing
                    // opens or is logged.
                    val tubeId = model.mTubeId ?: return@setOnClickListener
                    activity?.run {
                        TubeUtils.openSeriesDetail(
                            this,
                            tubeId
                        )
                        logClickTubeInfo(
                            model,
                            typeLabel,
                            currentPage,
                            sourceLabel,
                            position,

                        )
                    }
                }

                ivCover.setOnClickListener {
                    activity?.run {
                        // Playback and the log below both prefer the last seen episode, then the
                        // recommended one, then the first one.
                        val photoId = model.mLastSeenEpisode?.mPhotoId
                            ?: model.mRecoEpisode?.mPhotoId
                            ?: model.mFirstEpisode?.mPhotoId
                        TubeDetailLauncher.launchWithId(this, photoId)
                    }

                    // Playback launches only when an activity is present, but this log and the
                    // listener dispatch below run on every cover click. With no episode at all,
                    // the logged photoId is an empty string and the episode name is null.
                    val episode = model.mLastSeenEpisode
                        ?: model.mRecoEpisode
                        ?: model.mFirstEpisode
                    val photoId = episode?.mPhotoId ?: ""
                    logPlayPhoto(
                        model,
                        typeLabel,
                        currentPage,
                        sourceLabel,
                        position,
                        photoId = photoId,
                        episode = episode?.mEpisodeName
                    )
                    // Called after logging, with the same position the card was created with.
                    feedListener?.dispatch(model, position)
                }

                ivAvatar.setOnClickListener {
                    // A null user or id is passed as-is to both the profile opener and the log;
                    // the activity may also be null here.
                    val userId = model.mUser?.id
                    TubeUtils.openUserProfile(activity, userId)
                    logClickProfile(
                        model,
                        typeLabel,
                        currentPage,
                        sourceLabel,
                        position,
                        userId
                    )
                }
                // Runs each time the card view is built, so a repopulated page enqueues its tubes
                // again.
                feedListener?.enqueue(model, position)
                return view
            }

            /**
             * Used at creation and again after each episode update, so the cover is recomputed
             * from the model as it stands after mLastSeenEpisode changes.
             */
            private fun loadCover(info: TubeInfo?, imageView: KwaiImageView) {
                ImageBinder.setImageUrlsWithDefaults(
                    imageView,
                    info?.mTubeId,
                    TubeUtils.getCoverUrls(info),
                    PhotoImageSize.SMALL,
                    showLabel = TubeUtils.shouldShowLabel(info)
                )
            }
        }
    }

    /**
     * Injected fields. The refresh logic writes to feedModel's position, feedList and pcursor
     * directly.
     */
    @JvmField
    var feedModel: TubeFeedRecommendModel? = null

    @JvmField
    var pageIndexHolder: Holder<Int>? = null

    @JvmField
    var feedListener: TubeFeedListener? = null

    /**
     * Holds one subscription per created card; it is cleared but not disposed, so it stays usable
     * across pages and rebinds.
     */
    private val itemDisposables = CompositeDisposable()
    /**
     * Set while a fetch is running; refresh clicks in that time return at once.
     */
    private var isFetching = false
    /**
     * Set once a fetch returns no tubes, which stops further fetches. onBind resets it.
     */
    private var noMoreTubes = false
    /**
     * Incremented on unbind, so a delayed page change posted before that no longer matches and
     * does nothing.
     */
    private var bindToken = 0

    override fun onCreateView() {
        super.onCreateView()

        // Example: a 1080 px wide screen at density 3 gives 1080 − 27·2 = 1026 px per item.
        mGridAdapter.setItemWidth(
            ViewUtils.getScreenWidth(context) - ScreenUtils.dpToPx(9f) * 2)
        recommendGridLayout.setAdapter(mGridAdapter)
        // The click is logged even when onRefreshClicked ignores it because a fetch is running.
        refreshWrapper.setOnClickListener {
            onRefreshClicked()
            logClickForMore(typeLabel, currentPage, sourceLabel)
        }
    }

    override fun onBind() {
        super.onBind()

        title.text = feedModel?.title
            ?: ScreenUtils.getString(TubeResources.ResourceString.tube_feed_recommend_title)
        // Lets a rebound model try fetching again after an earlier empty response.
        noMoreTubes = false
        showRecommendTubes()
    }

    /**
     * Example: position 4 with 6 tubes shows indices 4 and 5. Position 6 with 6 tubes returns
     * early and leaves the previous cards on screen.
     */
    private fun showRecommendTubes() {
        val startIndex = feedModel?.position ?: 0
        val size = feedModel?.feedList?.size ?: 0
        val endIndex = min(size, startIndex + PAGE_COUNT)

        if (endIndex <= startIndex) {
            return
        }
        val tubes = feedModel?.feedList?.subList(startIndex, endIndex)
        // Disposes the old cards' subscriptions before the grid builds new ones.
        itemDisposables.clear()
        mGridAdapter.populateGrid(tubes)
        tubes?.forEachIndexed { index, item ->
            logShowSeries(item, typeLabel, currentPage, sourceLabel, index)
        }
    }

    override fun onUnbind() {
        stopRefreshAnimation()
        // Invalidates any pending delayed page change. isFetching is also reset so that a request
        // finishing later cannot block the next bind.
        bindToken++
        isFetching = false
        itemDisposables.clear()
        super.onUnbind()
    }

    private fun stopRefreshAnimation() {
        ivRefresh.clearAnimation()
    }

    /**
     * -1 when no holder was injected or it holds null.
     */
    private val currentPage: Int
        get() = pageIndexHolder?.get() ?: -1

    /**
     * Both labels return the same fixed string.
     */
    private val typeLabel: String
        get() = "大家都在追"

    private val sourceLabel: String
        get() = "大家都在追"

    /**
     * Example, with position 0 and 5 tubes: 0 + 6 > 5, so it fetches. If 5 more arrive, the retry
     * sees 6 ≤ 10, and after 400 ms it moves to position 3, showing cards 3–5. If instead nothing
     * arrives, the retry skips the fetch, and 3 < 5 still advances to 3, showing cards 3 and 4.
     */
    private fun onRefreshClicked() {
        if (isFetching) return
        ivRefresh.startAnimation(mRefreshRotateAnimation)
        val startIndex = feedModel?.position ?: 0
        val size = feedModel?.feedList?.size ?: 0
        val endIndex = startIndex + PAGE_COUNT * 2
        // the page after the next one is not loaded yet: fetch more first, then retry
        if (endIndex > size && !noMoreTubes) {
            isFetching = true
            // Sends an empty cursor when the model has none.
            val pcursor = feedModel?.pcursor ?: ""
            addDisposable(
                SingletonManager.get(TubeApi::class.java)
                    .fetchRecommendChannels(pcursor)
                    .map(ResponseMapper())
                    .doOnNext { response ->
                        val llsid = response.llsid
                        // Copies the response's llsid onto every returned tube before they are
                        // appended.
                        response.tubes?.forEach {
                            it.llsid = llsid
                        }
                    }
                    .subscribe({
                        stopRefreshAnimation()
                        isFetching = false
                        feedModel?.pcursor = it.cursor
                        // Creates the list so the append below is not skipped on a model that
                        // started without one.
                        if (feedModel?.feedList == null) {
                            feedModel?.feedList = mutableListOf()
                        }
                        // An empty or missing tube list marks the end, so the recursive call goes
                        // on with only what is loaded.
                        if (it.tubes.isNullOrEmpty()) noMoreTubes = true
                        it.tubes?.let { items -> feedModel?.feedList?.addAll(items) }
                        // Recurses after appending: once the server returns no tubes, no further
                        // fetch runs and only pages already loaded are shown.
                        onRefreshClicked()
                    }, {
                        isFetching = false
                        stopRefreshAnimation()
                    })
            )
        } else if (startIndex + PAGE_COUNT >= size) {
            // The current page is already the last one: the animation stops and position stays
            // put.
            stopRefreshAnimation()
        } else {
            // The page change is delayed by 400 ms. Position advances only inside the delayed
            // action, so rapid clicks before it runs read the same startIndex.
            val token = bindToken
            ThreadHelper.postDelayed(
                {
                    if (token != bindToken) return@postDelayed
                    feedModel?.position = startIndex + PAGE_COUNT
                    showRecommendTubes()
                    stopRefreshAnimation()
                },
                400L
            )
        }
    }
}
