/*
 * Shows search results as a list, pairing a TubeSearchAdapter with a TubeSearchPageList and
 * replacing the default empty state with a search-specific icon and text. Whether a keyword is set
 * is answered by reading it from the page list. Loading more pages is turned off, so only the
 * first page is shown.
 */
package com.velbeno.gifshow.tube.feed.search

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.velbeno.gifshow.tips.EmptyStatePresenter
import com.velbeno.gifshow.pagelist.PageList
import com.velbeno.gifshow.recycler.RecyclerAdapter
import com.velbeno.gifshow.recycler.RecyclerListener
import com.velbeno.gifshow.recycler.binding.ExtraItem
import com.velbeno.gifshow.tube.TubeInfo
import com.velbeno.gifshow.tube2.R
import com.velbeno.gifshow.tube2.search.TubeSearchAdapter
import com.velbeno.gifshow.util.ScreenUtils
import com.velbeno.utility.NumberFormatter
import java.util.HashMap

class TubeSearchResultFragment : ExtraItem<TubeInfo>() {
  private var index: Int = 0
  /** 2 when the search comes with its result shown, else 1; set by TubeSearchFragment. */
  @JvmField
  var searchType: Int = 0
  private var viewCache: HashMap<Any, Any>? = null
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
  }

  override fun createAdapter(): RecyclerAdapter<TubeInfo> {
    return TubeSearchAdapter()
  }

  override fun createPageList(): PageList<*, TubeInfo> {
    return TubeSearchPageList()
  }

  override fun createEmptyPresenter(): RecyclerListener {
    return object : EmptyStatePresenter(this) {
      override fun showEmpty() {
        // The base empty view is set up first; its icon and description are then replaced and made
        // visible.
        super.showEmpty()
        mEmptyView.findViewById<ImageView>(R.id.icon)?.setImageResource(R.drawable.tube_icon_search_empty)
        mEmptyView.findViewById<ImageView>(R.id.icon).visibility = View.VISIBLE
        mEmptyView.findViewById<TextView>(R.id.description)?.text = ScreenUtils.getString(R.string.nothing)
        mEmptyView.findViewById<TextView>(R.id.description)?.visibility = View.VISIBLE
      }
    }
  }

  override fun hasKeyword(): Boolean {
    // The as? cast gives null when the page list is another type, and that null is what goes to
    // the emptiness check.
    val pageList = getPageList() as? TubeSearchPageList
    return !NumberFormatter.isEmpty(pageList?.keyword)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    viewCache?.clear()
  }

  override fun isMoreEnabled(): Boolean {
    // Returning false stops the list from requesting pages after the first.
    return false
  }


  companion object {

  }
}
