/*
 * Shows tube search results in a recycler fragment. Items come from a TubeResultLoader and are
 * bound by a TubeSearchAdapter. Touch is turned off. Swipe depends on whether the loader holds a
 * keyword. When the list comes back empty, the footer helper puts a search-empty icon and a
 * "nothing" description into the empty view.
 */
package com.velbeno.gifshow.tube.result

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.velbeno.gifshow.progress.StateTipsHelper
import com.velbeno.gifshow.recycler.LoadStateListener
import com.velbeno.gifshow.recycler.RecyclerAdapter
import com.velbeno.gifshow.recycler.fragment.RecyclerFragment
import com.velbeno.gifshow.paging.DataList
import com.velbeno.gifshow.tube.TubeInfo
import com.velbeno.gifshow.tube2.TubeResources
import com.velbeno.gifshow.tube2.search.TubeSearchAdapter
import com.velbeno.gifshow.util.ScreenUtils
import com.velbeno.utility.NumberFormatter
class TubeResultFragment : RecyclerFragment<TubeInfo>() {

    @JvmField
    var position: Int = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun createAdapter(): RecyclerAdapter<TubeInfo> {
        return TubeSearchAdapter()
    }

    override fun createPageList(): DataList<*, TubeInfo> {
        return TubeResultLoader()
    }

    override fun isTouchEnabled(): Boolean {
        return false
    }

    override fun createFooter(): LoadStateListener {
        // This anonymous StateTipsHelper overrides only the empty state, so every other load state
        // keeps the base helper's behaviour.
        return object : StateTipsHelper(this) {

            override fun showEmpty() {
                // The base handling runs first, so the icon, text and visibility set below take
                // effect after anything it put in the empty view.
                super.showEmpty()
                emptyView.findViewById<ImageView>(TubeResources.ResourceId.icon)?.setImageResource(TubeResources.ResourceDrawable.tube_icon_search_empty)
                (emptyView.findViewById<View>(TubeResources.ResourceId.icon) as ImageView).visibility = View.VISIBLE
                emptyView.findViewById<TextView>(TubeResources.ResourceId.description)?.setText(ScreenUtils.getString(TubeResources.ResourceString.nothing))
                emptyView.findViewById<TextView>(TubeResources.ResourceId.description)?.visibility = View.VISIBLE
            }
        }
    }

    override fun isSwipeEnabled(): Boolean {
        // A safe cast is used, so a page list of any other type yields a null keyword rather than
        // an exception.
        val tubeResultLoader = pageList as? TubeResultLoader
        val keyword = tubeResultLoader?.keyword
        // Swipe stays on only while NumberFormatter.isEmpty rejects the loader's keyword, which
        // ties it to a search having been entered.
        return !NumberFormatter.isEmpty(keyword)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
