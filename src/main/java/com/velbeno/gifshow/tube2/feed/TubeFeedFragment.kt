/*
 * Shows a paged feed in a three-column grid in which TubeInfo items take one column and every
 * other row spans all three. The page list, adapter and layout resource are all chosen from the
 * fragment arguments channel_id and KEY_SINGLE_TYPE. After the view is created, a scroll listener
 * moves an optional parallax background by the same deltas as the list, and scrollToTop resets it.
 * setupRecyclerView attaches TubeFeedDecoration with the fragment's own adapter so that its
 * view-type checks match the items shown. Logging hooks report the page name "HOME" and use the
 * channel name as both page parameter and refer.
 */
package com.velbeno.gifshow.tube2.feed

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.eldero.tubelog.kanas.ParamsBuilder
import com.eldero.tubelog.kanas.TubeLogger
import com.velbeno.gifshow.paging.DataList
import com.velbeno.gifshow.progress.StateTipsHelper
import com.velbeno.gifshow.recycler.LoadStateListener
import com.velbeno.gifshow.recycler.RecyclerAdapter
import com.velbeno.gifshow.recycler.fragment.BasePreloadFragment
import com.velbeno.gifshow.tube.TubeInfo
import com.velbeno.gifshow.tube2.TubeResources
import com.velbeno.gifshow.tube2.utils.SpringTaskHelper

class TubeFeedFragment : BasePreloadFragment<TubeFeedListener, Any>() {

    /**
     * Cleared through clearViewCache, which onDestroyView calls after the superclass has torn the
     * view down.
     */
    private var viewCache: java.util.HashMap<Any, Any>? = null
    private var parallaxBackground: LinearLayout? = null

    override fun createFooter(): LoadStateListener {
        return StateTipsHelper(this)
    }

    override fun createPreloader(): TubeFeedListener {
        return TubeFeedListener()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // findViewById returns null if the inflated layout has no such view, and the safe calls
        // below then do nothing.
        parallaxBackground = view.findViewById(TubeResources.ResourceId.parallax_background)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Scrolling by the list's own dx and dy keeps the background offset equal to the
                // accumulated list scroll, which scrollToTop sets back to 0,0.
                parallaxBackground?.scrollBy(dx, dy)
            }
        })
    }

    override fun scrollToTop() {
        super.scrollToTop()
        parallaxBackground?.scrollTo(0,0)
    }

    override fun setupRecyclerView() {
        super.setupRecyclerView()
        recyclerView.addItemDecoration(TubeFeedDecoration(adapter))
    }

    override fun isDefaultHidden(): Boolean {
        return true
    }

    override fun isVisibleOnEnter(): Boolean {
        return true
    }

    override fun createAdapter(): RecyclerAdapter<Any> {
        // When arguments are missing, single-type mode is false.
        return TubeFeedAdapter(arguments?.getBoolean("KEY_SINGLE_TYPE", false) ?: false)
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(context, 3).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val list = pageList
                    val count = list?.count ?: 0
                    // Positions at or beyond the page list's count, such as extra rows past the
                    // data, span all 3 columns. Example: with count 5, position 5 returns 3.
                    return if (count > 0 && position < count) {
                        // A null item is not a TubeInfo, so it also spans 3 columns; only TubeInfo
                        // items take 1 column, which puts three of them on a row.
                        pageList?.getItem(position).let {
                            if (it is TubeInfo) 1 else 3
                        }
                    } else 3
                }
            }
        }
    }

    override fun createPageList(): DataList<*, Any> {
        val channelId = arguments?.getString("channel_id")
        val isSingleType = arguments?.getBoolean("KEY_SINGLE_TYPE", false) ?: false
        return TubeFeedPageList(channelId, isSingleType)
    }

    override fun getLayoutResId(): Int {
        // Single-type mode takes precedence. Otherwise only channel "9999" gets the parallax
        // layouts, with the spring variant used when SpringTaskHelper reports the spring task
        // active.
        return if (arguments?.getBoolean("KEY_SINGLE_TYPE", false) == true) {
            TubeResources.ResourceLayout.tube_feed_list_layout_without_parallax_background
        } else {
            if (arguments?.getString("channel_id") == "9999") {
                if (SpringTaskHelper.isSpringActive())
                    TubeResources.ResourceLayout.tube_feed_list_layout_spring
                else{
                    TubeResources.ResourceLayout.tube_feed_list_layout
                }
            } else {
                TubeResources.ResourceLayout.tube_feed_list_layout_without_parallax_background
            }
        }
    }

    override fun onPageSelected2() {
        super.onPageSelected2()
        // Registers this page with the logger each time it is selected, after the superclass
        // handling.
        TubeLogger.cachePage(this)
    }

    override fun getPageParams(): Bundle? {
        return ParamsBuilder()
            .putString("name", arguments?.getString("channel_name") ?: "")
            .build()
    }

    override fun getPageRefer(): String {
        return arguments?.getString("channel_name") ?: ""
    }

    /**
     * Matches the default pageName that TubeEventReporter.logShowSeries uses for exposure events.
     */
    override fun getPageName(): String {
        return "HOME"
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun clearViewCache() {
        viewCache?.clear()
    }

    companion object{}
}
