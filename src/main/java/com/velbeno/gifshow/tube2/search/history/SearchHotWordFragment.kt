/*
 * Hosts a recycler list for the current search keyword. It plugs in SearchHistoryAdapter2 as the
 * adapter, SearchHistoryAdapter(keyword) as the data list and SearchTipsHelper as the footer.
 * keyword is passed into the data list when createPageList runs, so it needs to be set before
 * then.
 */
package com.velbeno.gifshow.tube2.search.history

import com.velbeno.gifshow.paging.DataList
import com.velbeno.gifshow.recycler.LoadStateListener
import com.velbeno.gifshow.recycler.RecyclerAdapter
import com.velbeno.gifshow.recycler.fragment.RecyclerFragment
import com.velbeno.gifshow.widget.search.SearchKeywordListener
import com.velbeno.gifshow.widget.search.SearchKeywordProvider
import com.velbeno.gifshow.widget.search.SearchTipsHelper
import java.util.HashMap

class SearchHotWordFragment : RecyclerFragment<Any>(), SearchKeywordProvider {

  private var cache: HashMap<*, *>? = null

  var keywordListener: SearchKeywordListener? = null

  override var keyword: String? = null

  var finished: Boolean = false

  /**
   * Touch handling is always turned off for this list.
   */
  override fun isTouchEnabled(): Boolean {
    return false
  }

  /**
   * Once finished is true, swiping is always allowed; until then the base class decides.
   */
  override fun isSwipeEnabled(): Boolean {
    if (finished) {
      return true
    }
    return super.isSwipeEnabled()
  }

  override fun createAdapter(): RecyclerAdapter<Any> {
    return SearchHistoryAdapter2()
  }

  override fun createPageList(): DataList<*, Any> {
    return SearchHistoryAdapter(keyword)
  }

  override fun createFooter(): LoadStateListener {
    return SearchTipsHelper()
  }

  override fun onResume() {
    super.onResume()
    // Runs on every resume, not only the first one.
    dispatchEvent()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    if (cache != null) {
      // The map is emptied when the view is destroyed, and the fragment keeps the emptied map.
      cache!!.clear()
    }
  }
}
