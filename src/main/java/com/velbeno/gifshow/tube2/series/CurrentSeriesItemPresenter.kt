/*
 * Shows up to nine episodes of the current series in a three-column grid, in the order chosen
 * elsewhere. bindData fills the inner EpisodeAdapter from seriesData and listens on RxBus for
 * SeriesOrder events, switching between reverseVideos and videos when the order changes. When a
 * series has more episodes than fit, a shared mask view covers the last visible cell and opens
 * PickEpisodeActivity. Tapping any other cell plays that episode through SlidePlayLauncher.
 */
package com.velbeno.gifshow.tube2.series

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.kuaishou.android.feed.config.PhotoImageSize
import com.kuaishou.android.model.feed.VideoFeed
import com.kwai.async.AppSchedulers
import com.smile.gifshow.annotation.inject.InjectRef
import com.velbeno.gifshow.image.KwaiImageView
import com.velbeno.gifshow.kottor.BasePresenter
import com.velbeno.gifshow.kottor.bindView
import com.velbeno.gifshow.tube2.R
import com.velbeno.gifshow.tube2.log.TubeLogger
import com.velbeno.gifshow.tube2.episode.PickEpisodeActivity
import com.velbeno.gifshow.tube2.image.TubeImageBinder
import com.velbeno.gifshow.tube2.slideplay.SlidePlayLauncher
import com.velbeno.gifshow.tube2.utils.SeriesOrder
import com.velbeno.gifshow.util.getTubeInfo
import com.velbeno.gifshow.util.episodeName
import com.velbeno.gifshow.tube2.widget.GridSpacingItemDecoration
import com.velbeno.gifshow.tube2.widget.PagedRecyclerFragment
import com.velbeno.gifshow.widget.DebouncedClickListener
import com.velbeno.utility.ViewUtils
import io.reactivex.functions.Consumer
import com.velbeno.gifshow.util.rx.RxBus

class CurrentSeriesItemPresenter : BasePresenter() {

    @JvmField
    var seriesData: CurrentSeriesData? = null

    @JvmField
    var pageHolder: PagedRecyclerFragment<*>? = null

    @JvmField
    var indexProvider: InjectRef<Int>? = null

    // whether the reversed episode order is currently shown
    private var expanded: Boolean = false

    private val mRecycleView: RecyclerView by bindView(R.id.recyclerView)

    /**
     * Built lazily because it needs context, which exists only once the presenter is attached. 9
     * cells fill three rows of the three-column grid, and 4dp becomes the mask's corner radius.
     */
    private val mAdapter: EpisodeAdapter by lazy {
        val dp4 = ViewUtils.dip2px(context!!, 4f)
        EpisodeAdapter(9, dp4)
    }

    override fun setupViews() {
        super.setupViews()
        val layoutManager = GridLayoutManager(context, 3)
        mRecycleView.layoutManager = layoutManager
        mRecycleView.adapter = mAdapter
        mRecycleView.addItemDecoration(GridSpacingItemDecoration(
            ViewUtils.dip2px(context!!, 2f), 3, 0))
    }

    override fun bindData() {
        super.bindData()

        // A missing seriesData shows an empty grid instead of failing.
        mAdapter.updateVideos(seriesData?.videos ?: emptyList())
        expanded = false
        // Tapping an episode logs the play with the current label and launches playback. Nothing
        // happens if the presenter no longer has an activity.
        mAdapter.itemClickListener = object : CurrentSeriesItemPresenter.OnEpisodeClickListener {
            override fun onEpisodeClick(item: VideoFeed) {
                val activity = activity
                if (activity != null) {
                    val s = getString(R.string.current)
                    TubeLogger.logPlayPhoto(s)
                    SlidePlayLauncher.start(activity, item)
                }
            }
        }

        // The subscription is tied to the presenter through addDisposable and runs on the main
        // thread, because it updates the adapter.
        addDisposable(RxBus.observe(SeriesOrder::class.java)
            .observeOn(AppSchedulers.MAIN)
            .filter{
                // Events matching the order already shown are dropped, so repeating the same
                // SeriesOrder does not redraw the grid.
                it.reverse != expanded
            }
            .subscribe({
                mAdapter.updateVideos(if (it.reverse) seriesData?.reverseVideos ?: emptyList() else seriesData?.videos ?: emptyList())
                expanded = it.reverse
            }, EmptyConsumer))
    }

    interface OnEpisodeClickListener {
        fun onEpisodeClick(item : VideoFeed)
    }

    /**
     * Error handler for the order subscription. Errors are ignored, so the grid keeps its last
     * order.
     */
    object EmptyConsumer : Consumer<Any> {
        override fun accept(`object`: Any) {}
    }

    inner class EpisodeAdapter constructor(private val maxVisibleCount: Int, private val cornerRadius: Int) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        var videos: List<VideoFeed>? = emptyList()

        /**
         * Holds the first maxVisibleCount entries of videos; only these become cells. With 12
         * episodes, 9 are shown.
         */
        private var visibleVideos: List<VideoFeed> = emptyList()

        var itemClickListener: CurrentSeriesItemPresenter.OnEpisodeClickListener? = null

        /**
         * There is one mask per adapter, and it moves between holders. A view can have only one
         * parent, so the mask is detached before it is added again.
         */
        private var moreMaskView: View? = null

        /**
         * Read from the current videos at each bind, so a list set by updateVideos counts.
         */
        private val showMoreItem: Boolean
            get() = (videos?.size ?: 0) > maxVisibleCount

        /**
         * Lists are compared by content, so passing an equal list does nothing. Otherwise the
         * visible slice is recomputed, and the mask is pulled off its old cell before all rows
         * rebind.
         */
        fun updateVideos(value: List<VideoFeed>?) {
            if (this.videos != value) {
                this.videos = value
                this.visibleVideos = videos?.take(maxVisibleCount) ?: emptyList()
                removeMoreMask()
                notifyDataSetChanged()
            }
        }

        private fun removeMoreMask() {
            if (moreMaskView?.parent != null) {
                (moreMaskView!!.parent as ViewGroup).removeView(moreMaskView)
            }
        }

        override fun getItemCount(): Int {
            return visibleVideos.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = ViewUtils.inflate(parent, R.layout.tube_current_series_episode_item)
            val hostContext = parent.context

            // The mask is inflated and styled only when the first holder is created, then reused.
            if (moreMaskView == null) {
                moreMaskView = ViewUtils.inflate(hostContext, R.layout.show_more_mask_bg)
                val drawable = GradientDrawable()
                drawable.cornerRadius = cornerRadius.toFloat()
                drawable.setColor(Color.parseColor("#CC191919"))
                moreMaskView?.background = drawable
            }

            return CurrentSeriesItemPresenter.EpisodeViewHolder(view)
        }

        override fun onBindViewHolder(holder1: RecyclerView.ViewHolder, position: Int) {
            val holder = holder1 as CurrentSeriesItemPresenter.EpisodeViewHolder

            // the mask covers the last visible episode and opens the full episode list
            if (showMoreItem && position == this.maxVisibleCount - 1 && holder.itemView is ViewGroup) {
                val parent = holder.itemView as ViewGroup
                // With 12 episodes and maxVisibleCount 9, the cell at position 8 gets the mask.
                // The mask is added only while detached, because addView rejects a child that
                // already has a parent.
                if (moreMaskView?.parent == null) {
                    val params = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT)
                    parent.addView(moreMaskView, params)
                }
            }
            moreMaskView?.setOnClickListener { openPickEpisode() }

            val feed = visibleVideos[position]

            holder.name.text = feed.episodeName

            TubeImageBinder.setCoverImage(holder.cover, feed.mCoverMeta, PhotoImageSize.SMALL)

            // A new listener on every bind captures this cell's feed, so a recycled holder plays
            // its current episode.
            holder.itemView.setOnClickListener(EpisodeItemClickListener(feed, position))
        }

        /**
         * Opens the full episode list for the tube found in seriesData.videos, not just the
         * visible slice. If no tube info is found, nothing opens.
         */
        private fun openPickEpisode() {
            val activity = activity
            if (activity != null) {
                val info = getTubeInfo(seriesData?.videos)
                if (info != null) {
                    val intent = Intent(activity, PickEpisodeActivity::class.java)
                    intent.putExtra("KEY_TUBE_ID", info.mTubeId)
                    intent.putExtra("KEY_TUBE_NAME", info.mName)
                    activity.startActivity(intent)
                }
            }
        }

        protected inner class EpisodeItemClickListener(private val feed: VideoFeed, private val position: Int) :
            DebouncedClickListener() {
            override fun onThrottledClick(v: View) {
                // The listener is read at click time, so one set after binding still receives the
                // click.
                val listener = itemClickListener
                listener?.onEpisodeClick(feed)
            }
        }
    }

    class EpisodeViewHolder constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val cover: KwaiImageView by bindView(R.id.episode_cover)
        val name: TextView by bindView(R.id.episode_name)
    }
}
