/*
 * Builds every row, whatever its view type, by inflating tube_rank_list_item_v2 and wrapping it in
 * a holder whose PresenterV2 contains a single TubeRankViewHolder.
 */
package com.velbeno.gifshow.tube2.rank.v2

import android.view.ViewGroup
import com.smile.gifmaker.mvps.presenter.PresenterV2
import com.velbeno.gifshow.recycler.RecyclerAdapter
import com.velbeno.gifshow.recycler.PresenterViewHolder as RecyclerViewHolder
import com.velbeno.gifshow.tube.TubeInfo
import com.velbeno.gifshow.tube2.R
import com.velbeno.utility.ViewUtils

class TubeRankAdapter : RecyclerAdapter<TubeInfo>() {
    override fun createHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val itemView = ViewUtils.inflate(parent, R.layout.tube_rank_list_item_v2)
        val viewHolder = PresenterV2()
        viewHolder.add(TubeRankViewHolder())
        return RecyclerViewHolder(itemView, viewHolder)
    }

}
