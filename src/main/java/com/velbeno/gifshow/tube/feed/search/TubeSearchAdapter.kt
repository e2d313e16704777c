/*
 * Recycler adapter for TubeInfo search results. Every view type gets the same holder, which
 * inflates the tube_item_search row and pairs it with a new TubeSearchItemPresenter.
 */
package com.velbeno.gifshow.tube.feed.search

import android.view.ViewGroup
import com.velbeno.gifshow.recycler.PresenterViewHolder as PresenterHolder
import com.velbeno.gifshow.recycler.RecyclerAdapter
import com.velbeno.gifshow.tube.TubeInfo
import com.velbeno.gifshow.tube2.R
import com.velbeno.utility.ViewUtils
class TubeSearchAdapter : RecyclerAdapter<TubeInfo>() {

    override fun createHolder(parent: ViewGroup, viewType: Int): PresenterHolder {
        return PresenterHolder(
            ViewUtils.inflate(parent, R.layout.tube_item_search),
            TubeSearchItemPresenter()
        )
    }
}
