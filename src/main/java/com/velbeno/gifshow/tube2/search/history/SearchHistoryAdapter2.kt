/*
 * Adapter for the search history screen that picks a row layout from the item's class. A
 * SearchHistoryList gets the history title row with SearchHistoryPresenter, and a
 * SearchHistoryMoreItem gets the recommend row with HotWordListView. Every holder receives the
 * adapter's fragment as its payload.
 */
package com.velbeno.gifshow.tube2.search.history

import android.view.ViewGroup
import com.velbeno.gifshow.recycler.RecyclerAdapter
import com.velbeno.gifshow.recycler.PresenterViewHolder as RecyclerViewHolder
import com.velbeno.gifshow.tube2.R
import com.velbeno.gifshow.tube2.search.history.SearchHistoryAdapter.SearchHistoryList
import com.velbeno.gifshow.tube2.search.history.SearchHistoryAdapter.SearchHistoryMoreItem
import com.velbeno.utility.CollectionUtils
import com.velbeno.utility.ViewUtils
class SearchHistoryAdapter2 : RecyclerAdapter<Any>() {
    private var normalViewType = 0
    private val titleViewType = 1
    private val recommendViewType = 2

    /**
     * Any other item maps to normalViewType, which createHolder does not handle and rejects with
     * an exception.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        if (item is SearchHistoryList) {
            return titleViewType
        }
        if (item is SearchHistoryMoreItem) {
            return recommendViewType
        }
        return normalViewType
    }

    override fun createHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        return if (viewType == titleViewType) {
            RecyclerViewHolder(ViewUtils.inflate(parent, R.layout.tube_search_history_title), SearchHistoryPresenter())
        } else if (viewType == recommendViewType) {
            RecyclerViewHolder(ViewUtils.inflate(parent, R.layout.tube_search_recommend), HotWordListView())
        } else {
            throw RuntimeException("TubeSearchHistoryAdapter data error")
        }
    }

    /**
     * Returns a new one-element list holding fragment for the given holder.
     */
    override fun getPayloads(position: Int, holder: RecyclerViewHolder): ArrayList<Any> =
            CollectionUtils.newArrayList(fragment)
}
