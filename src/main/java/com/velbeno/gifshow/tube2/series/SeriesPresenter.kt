/*
 * Drives the series detail screen's header: it fades the toolbar title in and out and toggles a
 * sticky title as the list scrolls, and it wires the share and jump clicks. onBind hooks a page
 * listener onto the injected page list and a scroll listener onto the list. The page listener
 * binds the tube info when the first page arrives, and the share button does nothing until then.
 * Each scroll event runs the title check and then the sticky check. Both checks keep their last
 * applied state in a flag, so views change only on a transition.
 */
package com.velbeno.gifshow.tube2.series

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.velbeno.gifshow.kottor.BasePresenter
import com.velbeno.gifshow.paging.PageListener
import com.velbeno.gifshow.share.ChannelClickListener
import com.velbeno.gifshow.share.logChannelClick
import com.velbeno.gifshow.share.logShareEntranceClick
import com.velbeno.gifshow.tube.TubeInfo
import com.velbeno.gifshow.tube2.TubeResources
import com.velbeno.gifshow.tube2.share.ShareUtils
import com.velbeno.gifshow.widget.KwaiActionBar
import com.velbeno.utility.AnimationCallbacks
import com.velbeno.utility.ViewUtils

class SeriesPresenter : BasePresenter() {

    var recyclerView: RecyclerView? = null
    var headerPresenter: SeriesDetailPageList? = null
    var seriesDataSource: TubeSeriesDetailFragment? = null
    /**
     * Stays null until the first page is delivered; the share click returns early while it is
     * null.
     */
    private var tubeInfo: TubeInfo? = null

    /**
     * Target state of the title. It can differ from what is on screen while an animation runs.
     */
    private var titleShown = false

    private var stickyShown = false

    private var headerPosition = 0

    private val mToolBar: KwaiActionBar by bindView(TubeResources.ResourceId.title_root)
    private val mTitleLayout: View by bindView(TubeResources.ResourceId.title_layout_container)
    private val stickyTitle: View by bindView(TubeResources.ResourceId.sticky_title)

    /**
     * Scroll threshold of 50dp, converted to pixels, past which the title is shown.
     */
    private val mTitleBaseline: Int by lazy { ViewUtils.dipToPx(context, 50f) }

    /**
     * fillAfter keeps the end alpha applied after the animation finishes, so the layout stays
     * faded out or in.
     */
    private val mTitleDisappearAnimation: AlphaAnimation by lazy {
        AlphaAnimation(1f, 0f)
            .apply { duration = 200L }
            .apply { fillAfter = true }
    }

    private val mTitleShowAnimation: AlphaAnimation by lazy {
        AlphaAnimation(0f, 1f)
            .apply { duration = 200L }
            .apply { fillAfter = true }
    }

    override fun onCreate() {
        super.onCreate()
        // Starts invisible. From then on, whether the title is seen is controlled by alpha rather
        // than visibility.
        mTitleLayout.visibility = View.INVISIBLE
    }

    override fun onBind() {
        super.onBind()
        // The page list and the list are injected at bind. Removing before adding keeps a repeated
        // bind from registering the listeners twice on the same page list and list.
        headerPresenter?.removeListener(pageListener)
        headerPresenter?.addListener(pageListener)
        recyclerView?.removeOnScrollListener(scrollListener)
        recyclerView?.addOnScrollListener(scrollListener)
        mToolBar.setRightClickListener(View.OnClickListener {
            tubeInfo ?: return@OnClickListener
            val activity = activity as? FragmentActivity ?: return@OnClickListener
            ShareUtils.shareSeries(activity, tubeInfo!!, object : ChannelClickListener {
                override fun onChannelClicked(position: Int) {
                    logChannelClick(position)
                }
            })
            logShareEntranceClick()
        })
        stickyTitle.setOnClickListener {
            // Jumps to adapter position 2 only when the page list holds more than two items.
            if (headerPresenter?.count ?: 0 > 2) {
                recyclerView?.scrollToPosition(2)
            }
        }
    }

    private fun setTitleVisible(visible: Boolean) {
        mTitleLayout.visibility = View.VISIBLE
        // A request is dropped while either animation is running. The end callback then compares
        // titleShown with the state just animated and replays the latest target, so the title
        // catches up with fast scroll changes.
        if (isAnimationIdle(mTitleDisappearAnimation) && isAnimationIdle(mTitleShowAnimation)) {
            val animation: Animation = if (visible) mTitleShowAnimation else mTitleDisappearAnimation
            animation.setAnimationListener(object : AnimationCallbacks.AnimationEndCallback() {
                override fun onAnimationEnd(animation: Animation) {
                    super.onAnimationEnd(animation)
                    if (this@SeriesPresenter.titleShown != visible) {
                        setTitleVisible(this@SeriesPresenter.titleShown)
                    }
                }
            })
            mTitleLayout.startAnimation(animation)
        }
    }

    private fun isAnimationIdle(animation: Animation): Boolean {
        // An animation is idle if it never started or has already ended.
        return !animation.hasStarted() || animation.hasEnded()
    }

    private fun bindTubeInfo(tubeInfo: TubeInfo) {
        this.tubeInfo = tubeInfo
        // A null name shows an empty title.
        mToolBar.setTitle(tubeInfo.mName ?: "")
    }

    private fun updateTitleState() {
        // Uses the top of item 0. When item 0 has no holder, the default of 1 takes the "show
        // title" branch. Example with a 150px baseline: top -30 hides the title, and top -200
        // shows it.
        val rvTop = recyclerView?.findViewHolderForAdapterPosition(0)?.itemView?.top ?: 1
        if (rvTop > 0) { // 顶部隐藏
            if (!titleShown) {
                titleShown = true
                setTitleVisible(titleShown)
            }
        } else {
            if (Math.abs(rvTop) >= mTitleBaseline) { // 隐藏了一些
                if (!titleShown) {
                    titleShown = true
                    setTitleVisible(titleShown)
                }
            } else {
                if (titleShown) { // 隐藏了较小部分， 接近头部
                    titleShown = false
                    setTitleVisible(titleShown)
                }
            }
        }
    }

    private fun updateStickyState() {
        // 记录类型匹配的 item 位置，它滚出屏幕后显示吸顶标题
        val childCount = recyclerView!!.childCount
        // Scans adapter positions 0 through childCount inclusive and takes the first whose view
        // type equals TubeSeriesAdapter.columnCount. If none matches, headerPosition keeps its
        // previous value.
        for (i in 0..childCount) {
            val holder = recyclerView?.findViewHolderForAdapterPosition(i)
            if (holder?.itemViewType == TubeSeriesAdapter.columnCount) {
                headerPosition = i
                break
            }
        }
        // A negative bottom means the matched item has scrolled fully above the list. A missing
        // holder gives -1, which also shows the sticky title.
        val rvTop = recyclerView?.findViewHolderForAdapterPosition(headerPosition)?.itemView?.bottom ?: -1

        if (rvTop < 0) {
            if (!stickyShown) {
                stickyShown = true
                stickyTitle.visibility = View.VISIBLE
            }
        } else {
            if (stickyShown) {
                stickyShown = false
                stickyTitle.visibility = View.GONE
            }
        }
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Runs on every scroll delta, title first and then sticky.
            updateTitleState()
            updateStickyState()
        }
    }

    private val pageListener: PageListener = object : PageListener {
        override fun onFlags(isFirst: Boolean, isLast: Boolean) {
            // Tube info is read only with the first page's flags, so later pages don't rebind the
            // title.
            if (isFirst) {
                val tubeInfo = headerPresenter?.tube
                if (tubeInfo != null) {
                    bindTubeInfo(tubeInfo)
                }
            }
        }
    }
}
