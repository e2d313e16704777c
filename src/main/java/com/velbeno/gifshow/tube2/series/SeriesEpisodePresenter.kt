/*
 * Shows a series' episodes in a three-column grid and reacts to taps and to ordering changes.
 * onCreate builds the grid once; onBind loads the normal list from seriesData and subscribes to
 * SeriesOrder events, swapping in the other list whenever the requested order differs from the one
 * on screen. Taps go through EpisodeClickListener, which either warns that the episode is offline
 * or logs the play and opens the player for that feed. seriesData must be injected before onBind,
 * since both lists are read from it then and on every event.
 */
package com.velbeno.gifshow.tube2.series

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kuaishou.android.model.feed.BaseFeed
import com.kuaishou.android.toast.ToastUtil
import com.kwai.async.AppSchedulers
import com.smile.gifshow.annotation.injector.ValueHolder
import com.velbeno.gifshow.kottor.BaseCardPresenter
import com.velbeno.gifshow.tube2.R
import com.velbeno.gifshow.tube2.log.TubeRequests
import com.velbeno.gifshow.tube2.series.episode.SeriesEpisodeAdapter
import com.velbeno.gifshow.tube2.slideplay.TubeDetailLauncher
import com.velbeno.gifshow.tube2.utils.SeriesOrder
import com.velbeno.gifshow.util.tubeMeta
import com.velbeno.gifshow.tube2.utils.isTrue
import com.velbeno.gifshow.tube2.widget.GridSpacingItemDecoration
import com.velbeno.gifshow.tube2.widget.LoadingStateView
import com.velbeno.gifshow.util.rx.EventBus
import com.velbeno.utility.ViewUtils
import io.reactivex.functions.Consumer

class SeriesEpisodePresenter : BaseCardPresenter() {

    /**
     * Read on bind and on each order event; a null value gives an empty grid.
     */
    @JvmField
    var seriesData: CurrentSeriesData? = null

    @JvmField
    var loadingView: LoadingStateView<*>? = null

    @JvmField
    var positionAccessor: ValueHolder<Int>? = null

    // true while the reversed episode order is shown
    private var offline = false

    private val mRecycleView: RecyclerView by bindView(R.id.recyclerView)

    /**
     * Built on first access, which happens in onCreate; activityContext must be non-null by then
     * or the !! throws.
     */
    private val mAdapter: SeriesEpisodeAdapter by lazy {
        SeriesEpisodeAdapter(9, ViewUtils.dp2px(activityContext!!, 4f))
    }

    override fun onCreate() {
        super.onCreate()
        val layoutManager = GridLayoutManager(activityContext, 3)
        mRecycleView.layoutManager = layoutManager
        mRecycleView.adapter = mAdapter
        // Cell spacing is converted from 2dp to pixels for the current screen density.
        mRecycleView.addItemDecoration(GridSpacingItemDecoration(ViewUtils.dp2px(activityContext!!, 2f), 3, 0))
        val clickListener = EpisodeClickListener()
        mAdapter.clickListener = clickListener
    }


    override fun onBind() {
        super.onBind()
        // Every bind starts from the normal order.
        mAdapter.setData(seriesData?.videos ?: emptyList())
        offline = false
        // addDisposable ties the subscription's lifetime to this presenter; stream errors go to
        // NoOpConsumer and are ignored.
        addDisposable(EventBus.observe(SeriesOrder::class.java)
                .observeOn(AppSchedulers.MAIN)
                .filter { it.reverse != offline }
                .subscribe({
                    if (it.reverse) {
                        mAdapter.setData(seriesData?.reverseVideos ?: emptyList())
                    } else {
                        mAdapter.setData(seriesData?.videos ?: emptyList())
                    }
                    // Recorded after the swap so the filter above compares the next event against
                    // the new order.
                    offline = it.reverse
                }, NoOpConsumer()))
    }


    interface OnEpisodeClickListener {
        fun onEpisodeClick(item: BaseFeed)
    }


    inner class EpisodeClickListener : OnEpisodeClickListener {
        override fun onEpisodeClick(item: BaseFeed) {


            val tubeMeta = item.tubeMeta
            val mTubeEpisodeInfo = tubeMeta?.mTubeEpisodeInfo
            // Offline episodes stop here with a toast and never reach the player.
            if (mTubeEpisodeInfo?.isOffline().isTrue()) {
                ToastUtil.show(R.string.tube_episode_offline_tips)
                return
            }

            // Nothing is logged or launched when the presenter has no attached activity.
            activity?.let {
                val current = getString(R.string.current)
                // The play is logged under the R.string.current label before the player opens.
                TubeRequests.logPlayPhotoContentType(current)
                TubeDetailLauncher.launchWithFeed(it, item)
            }
        }
    }


    /**
     * Error consumer for the order subscription; whatever it receives is discarded.
     */
    class NoOpConsumer : Consumer<Any> {
        override fun accept(t: Any) {
            // nothing to do
        }
    }
}
