/*
 * Builds each recommended-tube cell by inflating the similar-item layout and pairing it with a
 * TubeEpisodeItemPresenter in a PresenterViewHolder, whatever the view type.
 */
package com.velbeno.gifshow.tube2.slideplay.item.recommend

import android.view.ViewGroup
import com.velbeno.gifshow.recycler.RecyclerAdapter
import com.velbeno.gifshow.recycler.PresenterViewHolder
import com.velbeno.gifshow.tube.TubeInfo
import com.velbeno.gifshow.tube2.R
import com.velbeno.utility.ViewUtils
class TubeRecommendAdapter : RecyclerAdapter<TubeInfo>() {
    override fun createHolder(parent: ViewGroup, viewType: Int): PresenterViewHolder {
        return PresenterViewHolder(ViewUtils.inflate(parent, R.layout.tube_end_similar_item), TubeEpisodeItemPresenter())
    }
}
