/*
 * Shows keyword suggestions for the text typed in a search bar. Each text change that differs from
 * the last keyword either clears the list when empty, or sets the keyword on the SuggestPageList
 * and reloads it. A page listener copies the page list's suggestion session id into
 * searchSessionId whenever loading state changes. Loading, error and empty tips are all
 * suppressed, and load-more is off.
 */
package com.velbeno.gifshow.tube2.search.suggest

import com.velbeno.gifshow.dialog.StateViewLoadingTips
import com.velbeno.gifshow.page.PageList
import com.velbeno.gifshow.page.PageListener
import com.velbeno.gifshow.recycler.PageStateListener
import com.velbeno.gifshow.recycler.RecyclerAdapter
import com.velbeno.gifshow.recycler.page.RecyclerFragment
import com.velbeno.gifshow.widget.search.SearchSuggestListener
import com.velbeno.gifshow.widget.search.SearchInputListener
import com.velbeno.utility.NumberFormatter
class SuggestFragment : RecyclerFragment<String>(), SearchInputListener {
    @JvmField
    internal var searchBar: SearchSuggestListener? = null
    @JvmField
    internal var currentKeyword: String? = null
    @JvmField
    internal var searchSessionId: String? = null

    private var adapter: SuggestAdapter? = null
    private var suggestPageList: SuggestPageList? = null

    /**
     * Kept so onSearchTextChanged can clear the rows directly.
     */
    override fun createDataSource(): RecyclerAdapter<String> = SuggestAdapter().apply { adapter = this }

    override fun createPageList(): PageList<*, String> =
            SuggestPageList().apply {
                // Stored so the listener and onSearchTextChanged can reach this same instance.
                suggestPageList = this
                addListener(object : PageListener {
                    override fun onLoadingChanged(isFirstPage: Boolean, isFilling: Boolean) {
                        // Copies whatever session id the page list holds at each loading change,
                        // which after a load is the one from the latest response.
                        searchSessionId = suggestPageList!!.sugSessionId
                    }

                    override fun onLoading(isFirstPage: Boolean) {}

                    override fun onError(isFirstPage: Boolean, error: Throwable?) {}

                    override fun onDataChanged(isFirstPage: Boolean, isFilling: Boolean) {}
                })
            }

    override fun getItemDecoration(): PageStateListener =
            object : StateViewLoadingTips(this) {
                override fun onLoadStart() {}

                override fun onLoadError(isFirstPage: Boolean, error: Throwable) {}

                override fun onLoadFinish(isFirstPage: Boolean) {}

                override fun onEmpty() {}
            }

    override fun isLoadMoreEnabled(): Boolean = false

    override fun onSearchTextChanged(keyword: String?) {
        val activity = getActivity()
        // A null activity is treated as not finishing, so handling goes on; a finishing activity
        // ignores the text.
        if (activity?.isFinishing ?: false) return
        // A callback repeating the current keyword does no work, so the same text never triggers a
        // second request.
        if (!NumberFormatter.equals(keyword, currentKeyword)) {
            currentKeyword = keyword
            if (NumberFormatter.isEmpty(keyword)) {
                // Empty text clears the rows without any request; adapter!! relies on
                // createDataSource having run.
                adapter!!.clear()
            } else {
                // The keyword must be set before loadData because createRequest reads it when the
                // request is built.
                suggestPageList?.keyword = keyword
                loadData()
            }
        }
    }
}
