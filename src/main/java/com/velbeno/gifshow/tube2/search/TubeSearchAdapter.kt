/*
 * Adapter for tube search results. Every row, whatever its view type, inflates tube_item_search
 * and gets a new TubeSearchItemPresenter to bind its TubeInfo.
 */
package com.velbeno.gifshow.tube2.search

import android.view.ViewGroup
import com.velbeno.gifshow.recycler.RecyclerAdapter
import com.velbeno.gifshow.recycler.PresenterViewHolder as RecyclerViewHolder
import com.velbeno.gifshow.tube.TubeInfo
import com.velbeno.gifshow.tube2.R
import com.velbeno.utility.ViewUtils

class TubeSearchAdapter : RecyclerAdapter<TubeInfo>(){
    override fun createHolder(parent: ViewGroup?, viewType: Int): RecyclerViewHolder {
        val view = ViewUtils.inflate(parent, R.layout.tube_item_search)
        return RecyclerViewHolder(view, TubeSearchItemPresenter())
    }
}
