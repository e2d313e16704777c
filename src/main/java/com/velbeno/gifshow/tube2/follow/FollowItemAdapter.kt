/*
 * Supplies the follow feed rows: every holder inflates follow_tab_follow_item and binds it through
 * a TubeCardPresenter, whatever the view type.
 */
package com.velbeno.gifshow.tube2.follow

import android.view.ViewGroup
import com.velbeno.gifshow.recycler.RecyclerAdapter
import com.velbeno.gifshow.recycler.PresenterViewHolder
import com.velbeno.gifshow.tube2.TubeResources
import com.velbeno.utility.ViewUtils
class FollowItemAdapter
    : RecyclerAdapter<Any>() {

    override fun createHolder(parent: ViewGroup, viewType: Int): PresenterViewHolder {
        return PresenterViewHolder(ViewUtils.inflate(parent, TubeResources.layout.follow_tab_follow_item), TubeCardPresenter())
    }

}
