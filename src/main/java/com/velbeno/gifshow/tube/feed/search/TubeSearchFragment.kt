/*
 * Hosts the tube search screen. A SearchLayout drives input and history, and this fragment, acting
 * as its SearchListener, forwards each search to one lazily created TubeSearchResultFragment.
 * onSearch sets the search type and keyword on the result list and reloads it, while clearing the
 * text resets the result page list. The views are resolved lazily from the root view, so they must
 * not be touched before onViewCreated.
 */
package com.velbeno.gifshow.tube.feed.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.eldero.tubelog.PageLogFragment as BaseFragment
import com.velbeno.gifshow.tube2.R
import com.velbeno.gifshow.tube2.search.history.TubeSearchHistoryFragment
import com.velbeno.gifshow.widget.search.SearchActionListener
import com.velbeno.gifshow.widget.search.SearchLayout
import com.velbeno.gifshow.widget.search.SearchListener
import com.velbeno.utility.ViewUtils
import com.velbeno.utility.NumberFormatter
class TubeSearchFragment : BaseFragment(), SearchListener {
    /**
     * Resolved on first access, and view!! throws if that access comes before the view exists.
     */
    private val searchLayoutDelegate = lazy { view!!.findViewById<View>(R.id.search_layout) as SearchLayout }
    /**
     * A single result fragment, the one restored with this fragment or else one created on first
     * use, is reused for every search.
     */
    private val resultFragmentDelegate = lazy {
        childFragmentManager.findFragmentById(R.id.tube_search_result_container) as? TubeSearchResultFragment
            ?: TubeSearchResultFragment()
    }
    private val backButtonDelegate = lazy { view?.findViewById<ImageView>(R.id.left_back_btn) as ImageView }

    private val searchLayout: SearchLayout by searchLayoutDelegate
    private val resultFragment: TubeSearchResultFragment by resultFragmentDelegate

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.tube_search_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        searchLayout.run {
            setSearchHint(getString(R.string.tube_search_placeholder))
            setShowSearchSuggest(false)
            setSearchListener(this@TubeSearchFragment)
            // The history fragment reports picks back to the search layout itself, so the layout
            // must implement SearchActionListener or the cast throws. History is stored under the
            // key tube.
            setSearchHistoryFragmentCreator(object : SearchLayout.HistoryCreator() {
                override fun createHistoryFragment(searchLayout: SearchLayout): BaseFragment {
                    TubeSearchHistoryFragment().also { f ->
                        f.searchHistoryDelegate = searchLayout as SearchActionListener
                        f.keyword = "tube"
                        f.showOnlyHistory = false
                    }.let {
                        return it
                    }
                }
            })
        }
        // Hides the keyboard before closing the hosting activity.
        backButtonDelegate.value.setOnClickListener {
            ViewUtils.hideSoftInput(activity)
            activity?.finish()
        }
        // Runs last, so the hint, listener and history creator are already attached when the
        // search starts.
        searchLayout.startSearch()
    }

    /**
     * The result fragment is added into tube_search_result_container on the first search and
     * shown again on later ones.
     */
    override fun updateResultVisibility() {
        if (resultFragment.isAdded) {
            childFragmentManager.beginTransaction().show(resultFragment).commitNow()
        } else {
            // Committed at once, so the result list and its page list exist for the search that follows.
            childFragmentManager.beginTransaction()
                .add(R.id.tube_search_result_container, resultFragment)
                .commitNow()
        }
    }

    /**
     * Hides the result fragment, then hands off to the activity's back handling. activity!!
     * throws if the fragment is detached.
     */
    override fun onSearchBack() {
        childFragmentManager.beginTransaction().hide(resultFragment).commit()
        activity!!.onBackPressed()
    }

    /**
     * resultShow true gives type 2, otherwise 1. A null keyword becomes an empty string, which
     * makes the result page report that it is not current. The keyword is set only on a
     * TubeSearchPageList, but loadData runs either way.
     */
    override fun onSearch(keyword: String?, resultShow: Boolean) {
        val type = if (resultShow) 2 else 1
        val keywordStr = keyword ?: ""
        resultFragment.searchType = type
        (resultFragment.pageList as? TubeSearchPageList)?.keyword = keywordStr
        resultFragment.loadData()
    }

    /**
     * Only null or empty text has an effect: the result page list is invalidated and hasMore is
     * called. Non-empty text leaves the results as they are.
     */
    override fun onSearchTextChanged(text: String?) {
        if (NumberFormatter.isEmpty(text)) {
            resultFragment.pageList?.run {
                invalidate()
                hasMore()
            }
        }
    }
}
