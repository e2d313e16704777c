/*
 * Supplies the recycler adapter for a user's tube list, where each row holder inflates the series
 * recommend item layout.
 */
package com.velbeno.gifshow.tube2.profile.model

import android.view.ViewGroup
import com.velbeno.gifshow.recycler.RecyclerAdapter
import com.velbeno.gifshow.recycler.PresenterViewHolder as RecyclerViewHolder
import com.velbeno.gifshow.tube.TubeInfo
import com.velbeno.gifshow.tube2.TubeResources
import com.velbeno.utility.ViewUtils
class UserTubeAdapter : RecyclerAdapter<TubeInfo>() {
    override fun createHolder(parent: ViewGroup?, viewType: Int): RecyclerViewHolder {
        val v = ViewUtils.inflate(parent, TubeResources.ResourceLayout.series_list_recommend_item)
        // A new UserTubeItemPresenter per holder binds that row's TubeInfo and handles its clicks.
        return RecyclerViewHolder(v, UserTubeItemPresenter())
    }

}
