/*
 * Recycler adapter that shows TubeInfo items in the profile tube list, one card per item.
 */
package com.velbeno.gifshow.tube2.profile.model

import android.view.ViewGroup
import com.velbeno.gifshow.recycler.PresenterViewHolder
import com.velbeno.gifshow.recycler.RecyclerAdapter
import com.velbeno.gifshow.tube.TubeInfo
import com.velbeno.gifshow.tube2.TubeResources
import com.velbeno.utility.ViewUtils
class ProfileTubeAdapter :
    RecyclerAdapter<TubeInfo>() {

    /**
     * viewType is ignored, so every row is inflated from the same layout and gets its own new
     * TubeItemPresenter.
     */
    override fun createHolder(parent: ViewGroup?, viewType: Int): PresenterViewHolder {
        return PresenterViewHolder(
            ViewUtils.inflate(
                parent,
                TubeResources.LayoutResources.series_list_recommend_item
            ), TubeItemPresenter()
        )
    }
}
