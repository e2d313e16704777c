/*
 * Adapter for the similar-tube grid: each cell inflates tube_end_similar_item and is wrapped in a
 * PresenterViewHolder driven by a new TubeSimilarPresenter.
 */
package com.velbeno.gifshow.details.slideplay.item.tube

import android.view.ViewGroup
import com.velbeno.gifshow.details.R
import com.velbeno.gifshow.recycler.PresenterViewHolder as RecyclerViewHolder
import com.velbeno.gifshow.tube.TubeInfo
import com.velbeno.gifshow.widget.BaseListAdapter
import com.velbeno.utility.ViewUtils

class TubeSimilarAdapter : BaseListAdapter<TubeInfo>() {

    override fun createHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val view = ViewUtils.inflate(parent, R.layout.tube_end_similar_item)
        return  RecyclerViewHolder(view, TubeSimilarPresenter())
    }
}
