/*
 * Shows a series' episodes in a three-column grid and swaps between normal and reversed order when
 * a SeriesOrder event arrives. onCreate wires the grid, spacing decoration, adapter and click
 * listener once. onBind loads the normal order from seriesData, resets the order flag and
 * subscribes to order events. hasSelection records which order the adapter currently shows, and
 * the event filter compares against it so only real changes reload the list. A tapped episode goes
 * through the listener's offline check, then logging, then the detail launcher.
 */
package com.velbeno.gifshow.tube2.series

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kuaishou.android.model.feed.BaseFeed
import com.kuaishou.android.toast.ToastAnimations
import com.kwai.async.AppSchedulers
import com.smile.gifshow.annotation.injector.Holder
import com.velbeno.gifshow.kottor.BasePresenter
import com.velbeno.gifshow.log.TubeLogger
import com.velbeno.gifshow.recycler.fragment.ResumeAwareFragment
import com.velbeno.gifshow.tube2.TubeResources
import com.velbeno.gifshow.tube2.slideplay.TubeDetailLauncher
import com.velbeno.gifshow.tube2.series.adapter.EpisodeAdapter as SeriesEpisodeAdapter
import com.velbeno.gifshow.tube2.utils.SeriesOrder
import com.velbeno.gifshow.tube2.widget.GridSpacingItemDecoration
import com.velbeno.gifshow.util.BooleanUtils
import com.velbeno.gifshow.util.TubeUtils
import com.velbeno.gifshow.util.rx.EventBus
import com.velbeno.utility.ViewUtils
import io.reactivex.functions.Consumer

class EpisodeListPresenter : BasePresenter() {
    @JvmField
    var seriesData: CurrentSeriesData? = null

    @JvmField
    var feedAdapter: ResumeAwareFragment<*>? = null

    @JvmField
    var selectedPosition: Holder<Int>? = null

    private var hasSelection: Boolean = false
    private val mRecycleView by bindView<RecyclerView>(TubeResources.ResourceId.recyclerView)
    /**
     * Built on first access, which happens in onCreate, so context must already be set by then.
     */
    private val mAdapter by lazy { SeriesEpisodeAdapter(9, ViewUtils.dp2px(context!!, 4f)) }

    override fun onCreate() {
        super.onCreate()
        // The span count here and the 3 passed to GridSpacingItemDecoration below are kept equal.
        val layoutManager = GridLayoutManager(context, 3)
        mRecycleView.layoutManager = layoutManager
        mRecycleView.adapter = mAdapter

        mRecycleView.addItemDecoration(GridSpacingItemDecoration(ViewUtils.dp2px(context!!, 2f), 3, 0))

        mAdapter.episodeClickListener = EpisodeItemClickListener()
    }

    override fun onBind() {
        super.onBind()
        val datas = seriesData?.videos ?: emptyList()
        mAdapter.setEpisodes(datas)
        // Reset because the list was just set in normal order. For events reverse=true, true,
        // false, the second true is filtered out and only two reloads happen.
        hasSelection = false
        addDisposable(EventBus.observe(SeriesOrder::class.java)
                .observeOn(AppSchedulers.MAIN)
                .filter { it.reverse != hasSelection }
                .subscribe({
                    if (it.reverse) {
                        mAdapter.setEpisodes(seriesData?.reverseVideos ?: emptyList())
                    } else {
                        mAdapter.setEpisodes(seriesData?.videos ?: emptyList())
                    }
                    hasSelection = it.reverse
                }, EpisodeNoopConsumer.instance)
        )
    }



    private inner class EpisodeItemClickListener : OnEpisodeSelectListener {

        override fun onEpisodeSelected(item: BaseFeed) {

            // Null when the feed has no tube meta or no episode info.
            val offline = TubeUtils.getTubeMeta(item)?.mTubeEpisodeInfo?.isOffline
            if (BooleanUtils.isTrue(offline)) {
                ToastAnimations.makeRes(TubeResources.ResourceString.tube_episode_offline_tips)
                return
            }

            // Nothing is logged or launched once the presenter has no activity.
            val activity = activity ?: return
            val sourceId = getString(TubeResources.ResourceString.current)
            TubeLogger.reportPlayPhoto(sourceId, item)

            TubeDetailLauncher.launchWithFeed(activity, item)
        }
    }

    interface OnEpisodeSelectListener : TubeSeriesDetailFragment.OnEpisodeClickListener {
        /**
         * 当一个新的item被选择时回调
         */
        fun onEpisodeSelected(item: BaseFeed)

        /** The episode cells report clicks here; a null feed selects nothing. */
        override fun onEpisodeClick(feed: BaseFeed?) {
            feed?.let { onEpisodeSelected(it) }
        }
    }

    /**
     * Used as the error callback of subscribe, so a failing event stream is ignored and simply
     * stops delivering events.
     */
    internal class EpisodeNoopConsumer<T> : Consumer<T> {
        override fun accept(t: T) {}

        companion object {
            val instance = EpisodeNoopConsumer<Any>()
        }
    }
}
