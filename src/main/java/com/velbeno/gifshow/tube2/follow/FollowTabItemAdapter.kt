/*
 * Supplies the rows of a follow-tab list by inflating one fixed item layout per row and pairing it
 * with a new FollowTubeItemPresenter.
 */
package com.velbeno.gifshow.tube2.follow

import android.view.View
import android.view.ViewGroup
import com.velbeno.gifshow.recycler.PresenterViewHolder as RecyclerViewHolder
import com.velbeno.gifshow.tube2.TubeResources
import com.velbeno.gifshow.widget.BaseListAdapter
import com.velbeno.utility.ViewUtils

class FollowTabItemAdapter : BaseListAdapter<Any>() {
    /**
     * viewType is ignored, so every row gets the same layout and a fresh presenter of its own.
     */
    override fun createHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val view: View = ViewUtils.inflate(parent, TubeResources.ResourceLayout.follow_tab_follow_item)
        return RecyclerViewHolder(view, FollowTubeItemPresenter())
    }
}
