/*
 * Drives the series page header from the list's scroll position. A scroll listener registered in
 * onBind calls updateStickyTitle, which fades the toolbar title in or out depending on where the
 * first adapter item sits. It also calls updateStickyTitleVisibility, which shows a sticky view
 * once the first episode-type row has scrolled past the top. A fetch listener on dataSource caches
 * the loaded TubeInfo and sets the toolbar title from it, and the toolbar's right button opens a
 * share dialog for that cached TubeInfo. titleShown and stickyTitleShown record the last applied
 * state, so each change runs only once per transition.
 */
package com.velbeno.gifshow.tube2.series

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.eldero.tubelog.kanas.BundleBuilder
import com.velbeno.gifshow.fetch.FetchListener
import com.velbeno.gifshow.kottor.BaseCardPresenter
import com.velbeno.gifshow.tube.TubeInfo
import com.velbeno.gifshow.tube2.TubeResources
import com.velbeno.gifshow.tube2.share.ShareAction
import com.velbeno.gifshow.tube2.share.ShareDialog
import com.velbeno.gifshow.tube2.share.ShareLogger
import com.velbeno.gifshow.tube2.share.TubeShareHelper
import com.velbeno.gifshow.widget.KwaiActionBar
import com.velbeno.utility.ViewUtils
import com.velbeno.utility.animation.SimpleAnimationListener
import kotlin.math.abs

class SeriesTitlePresenter : BaseCardPresenter() {

    @JvmField
    var recyclerView: RecyclerView? = null

    @JvmField
    var dataSource: TubeCardItem? = null

    @JvmField
    var seriesListener: SeriesListener? = null

    private var tubeInfo: TubeInfo? = null

    /**
     * titleShown is the target state for the title fade; when a fade ends, animateTitle compares
     * it with that fade's direction to catch up on changes made while it ran.
     */
    private var titleShown = false
    private var stickyTitleShown = false
    /**
     * Adapter position of the first episode-type row found by updateStickyTitleVisibility; it
     * keeps its last value, starting at 0, when no such row is laid out.
     */
    private var episodeIndex = 0

    private val toolBar: KwaiActionBar by bindView(TubeResources.IdResources.title_root)

    private val titleLayout: View by bindView(TubeResources.IdResources.title_layout_container)

    private val stickyTitleView: View by bindView(TubeResources.IdResources.sticky_title)

    // scroll distance of the first item after which the title is shown
    private val topOffsetThreshold by lazy {
        ViewUtils.dip2px(getContext(), 50.0f)
    }

    /**
     * fillAfter keeps the title at the end alpha once the 200 ms fade finishes, because the view
     * itself stays VISIBLE during hide and show.
     */
    private val titleHideAnimationHolder = lazy {
        AlphaAnimation(1.0f, 0.0f).apply {
            this.duration = 200L
            this.fillAfter = true
        }
    }

    private val titleHideAnimation: AlphaAnimation by titleHideAnimationHolder

    private val titleShowAnimationHolder = lazy {
        AlphaAnimation(0.0f, 1.0f).apply {
            this.duration = 200L
            this.fillAfter = true
        }
    }

    private val titleShowAnimation: AlphaAnimation by titleShowAnimationHolder

    /**
     * Loads that produced no data are ignored; otherwise the TubeInfo is read again from
     * dataSource, so the toolbar title and the share target follow the latest fetch.
     */
    private val dataChangeListener = object : FetchListener {
        override fun onFinishLoading(hasData: Boolean, hasMore: Boolean) {
            if (!hasData) {
                return
            }
            dataSource?.getTubeInfo()?.let { getTubeInfo(it) }
        }
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            updateStickyTitle()
            updateStickyTitleVisibility()
        }
    }

    override fun onCreate() {
        super.onCreate()
        toolBar.setRightClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Sharing needs the loaded TubeInfo and a FragmentActivity for the dialog's
                // fragment manager; a click before loading, or in another kind of activity, does
                // nothing.
                val tubeInfo = tubeInfo ?: return
                val activity = getActivity()
                if (activity !is FragmentActivity) {
                    return
                }
                val shareActionListener = object : ShareAction {
                    // Logs the chosen platform name on each channel click; the share itself goes
                    // through TubeShareHelper's listener, which wraps this one.
                    override fun onChannelClicked(channel: Int) {
                        ShareLogger.logShareChannelEvent(
                            BundleBuilder().putString("name", ShareLogger.getPlatformName(channel)).build(),
                            null
                        )
                    }
                }
                ShareDialog.ShareDialogBuilder()
                    .setPlatforms(TubeShareHelper.getSharePlatforms())
                    .setChannelClickListener(TubeShareHelper.ShareChannelClickListener(
                        shareActionListener,
                        activity,
                        tubeInfo
                    ))
                    .build()
                    .show(activity.supportFragmentManager, "share_dialog")
                // The entrance event is logged each time the dialog is shown, whether or not a
                // channel is picked later.
                ShareLogger.logShareEntranceEvent(null)
            }
        })
        stickyTitleView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val dataSourceSize = dataSource?.getCount() ?: 0
                // Position 2 must exist to scroll to it, so lists of two items or fewer ignore the
                // click; the sticky view is hidden first and the next scroll callback works it out
                // again.
                if (dataSourceSize <= 2) {
                    return
                }
                stickyTitleView.visibility = View.GONE
                recyclerView?.scrollToPosition(2)
            }
        })
    }

    override fun onBind() {
        super.onBind()
        // Removing before adding leaves a single registration of the listener when onBind runs
        // again for the same dataSource.
        dataSource?.removeListener(dataChangeListener)
        dataSource?.addListener(dataChangeListener)
        recyclerView?.removeOnScrollListener(scrollListener)
        recyclerView?.addOnScrollListener(scrollListener)
        // The title starts invisible; animateTitle switches it to VISIBLE and then relies on alpha
        // alone for showing and hiding.
        titleLayout.visibility = View.INVISIBLE
    }

    private fun animateTitle(show: Boolean) {
        titleLayout.visibility = View.VISIBLE
        // While either fade runs, no new fade starts. The running fade's end callback compares
        // titleShown with its own direction and starts the opposite fade if the state changed in
        // the meantime. For example, a show requested during a hide ends in a show.
        if (!isAnimationIdle(titleHideAnimation) || !isAnimationIdle(titleShowAnimation)) {
            return
        }
        val startingAnimation = if (show) titleShowAnimation else titleHideAnimation
        startingAnimation.setAnimationListener(object : SimpleAnimationListener() {
            override fun onAnimationEnd(animation: Animation?) {
                super.onAnimationEnd(animation)
                if (titleShown != show) {
                    animateTitle(titleShown)
                }
            }
        })
        titleLayout.startAnimation(startingAnimation)
    }

    /**
     * An animation that never started, or has already ended, counts as idle.
     */
    private fun isAnimationIdle(animation: Animation): Boolean {
        return !animation.hasStarted() || animation.hasEnded()
    }

    private fun updateStickyTitle() {
        // When item 0 is not laid out, the default of 1 takes the first branch and shows the
        // title.
        val firstItemTop = recyclerView?.findViewHolderForAdapterPosition(0)?.itemView?.let {
            it.top
        } ?: 1

        // At density 1 the threshold is 50 px. A top of 10, or no item 0, shows the title. A top
        // of -20 is less than the threshold above the top and hides it. A top of -200 is past the
        // threshold and shows it.
        when {
            firstItemTop > 0 -> {
                if (!titleShown) {
                    titleShown = true
                    animateTitle(titleShown)
                }
            }
            abs(firstItemTop) >= topOffsetThreshold -> {
                if (!titleShown) {
                    titleShown = true
                    animateTitle(titleShown)
                }
            }
            else -> {
                if (titleShown) {
                    titleShown = false
                    animateTitle(titleShown)
                }
            }
        }
    }

    private fun updateStickyTitleVisibility() {
        // Scans adapter positions from 0 for the first laid-out holder whose view type equals
        // SeriesAdapter's episode type, and remembers its position.
        for (i in 0..recyclerView!!.childCount) {
            val viewHolder = recyclerView?.findViewHolderForAdapterPosition(i) ?: continue
            if (viewHolder.itemViewType == SeriesAdapter.getEpisodeViewType()) {
                episodeIndex = i
                break
            }
        }

        // The value is the row's bottom edge; a missing holder gives -1, which is treated like a
        // row scrolled fully above the list.
        val episodeTop = recyclerView?.findViewHolderForAdapterPosition(episodeIndex)?.itemView?.let {
            it.bottom
        } ?: -1

        when {
            // A bottom below 0 means the whole episode row is above the list top, so the sticky
            // view appears; a bottom of 0 or more hides it.
            episodeTop < 0 -> {
                if (!stickyTitleShown) {
                    stickyTitleShown = true
                    stickyTitleView.visibility = View.VISIBLE
                }
            }
            else -> {
                if (stickyTitleShown) {
                    stickyTitleShown = false
                    stickyTitleView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Caches the TubeInfo for the share button and shows its name, with an empty title when the
     * name is null.
     */
    private fun getTubeInfo(tubeInfo: TubeInfo) {
        this.tubeInfo = tubeInfo
        toolBar.setTitle(tubeInfo.mName ?: "")
    }
}
