/*
 * Shows the tube search-history list, backed by TubeSearchHistoryAdapter and a
 * SearchHistoryPageList built from keyword. The host sets keyword, searchHistoryDelegate and
 * showOnlyHistory as plain fields. keyword must be set before the page list is created, because
 * createPageList reads it through getSearchKeyword. Once the view exists, a divider decoration and
 * a sticky-header decoration built on the adapter are added on top of the base fragment's setup.
 */
package com.velbeno.gifshow.tube2.search.history

import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration
import com.velbeno.gifshow.page.PageList
import com.velbeno.gifshow.recycler.PageStateListener
import com.velbeno.gifshow.recycler.RecyclerAdapter
import com.velbeno.gifshow.recycler.decoration.DividerDecoration
import com.velbeno.gifshow.recycler.page.RecyclerFragment
import com.velbeno.gifshow.widget.search.SearchActionListener
import com.velbeno.gifshow.widget.search.SearchHistoryData
import com.velbeno.gifshow.widget.search.SearchHistoryPageList
import com.velbeno.gifshow.widget.search.SearchHistoryStateListener
import com.velbeno.gifshow.widget.search.SearchKeywordSource

class TubeSearchHistoryFragment : RecyclerFragment<SearchHistoryData>(), SearchKeywordSource {

    @JvmField
    var keyword: String? = null
    @JvmField
    var searchHistoryDelegate: SearchActionListener? = null
    @JvmField
    var showOnlyHistory = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val divider = DividerDecoration(1, false, true)
        // A divider is drawn only where recyclerLayout.needsDivider accepts the position;
        // returning null leaves that position without one.
        divider.setDrawableProvider(1, object : DividerDecoration.DrawableProvider {
            override fun getDivider(position: Int): Drawable? {
                return if (recyclerLayout.needsDivider(position)) divider.getDividerDrawable() else null
            }
        })
        recyclerView.addItemDecoration(divider)
        // The cast holds only because createDataSource returns a TubeSearchHistoryAdapter, which
        // StickyRecyclerHeadersDecoration then receives directly.
        recyclerView.addItemDecoration(StickyRecyclerHeadersDecoration<RecyclerView.ViewHolder>(adapter as TubeSearchHistoryAdapter))
        recyclerView.isVerticalScrollBarEnabled = false
    }

    override fun isCurrentPage(): Boolean {
        // With showOnlyHistory set, the fragment counts as the current page whatever the base
        // check says.
        return if (showOnlyHistory) true else super.isCurrentPage()
    }

    override fun isLoadMoreEnabled(): Boolean {
        // No further pages are requested, so the list is whatever the page list first returns.
        return false
    }

    override fun createDataSource(): RecyclerAdapter<SearchHistoryData> {
        return TubeSearchHistoryAdapter()
    }

    override fun createPageList(): PageList<*, SearchHistoryData>? {
        return SearchHistoryPageList(getSearchKeyword())
    }

    override fun getItemDecoration(): PageStateListener {
        return SearchHistoryStateListener()
    }

    override fun getSearchKeyword(): String? {
        return keyword
    }
}
