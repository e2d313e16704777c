/*
 * Provides the list adapter for recommendation rows, where each holder inflates the follow-tab
 * recommendation item layout and binds it through a new FollowTabTubePresenter.
 */
package com.velbeno.gifshow.tube2.follow

import android.view.ViewGroup
import com.velbeno.gifshow.recycler.PresenterViewHolder as RecyclerViewHolder
import com.velbeno.gifshow.tube2.TubeResources
import com.velbeno.gifshow.widget.BaseListAdapter
import com.velbeno.utility.ViewUtils

class FollowRecoAdapter : BaseListAdapter<Any>() {
    override fun createHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val root = ViewUtils.inflate(parent, TubeResources.ResourceLayout.follow_tab_reco_item)
        // Each created holder gets its own presenter instance, so presenters are never shared
        // between rows.
        return RecyclerViewHolder(root, FollowTabTubePresenter())
    }
}
