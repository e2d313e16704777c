/*
 * Builds every row from follow_tab_recommend_items with its own TubeCardPresenter2. viewType is
 * ignored, so all items share one layout and presenter type.
 */
package com.velbeno.gifshow.tube2.follow

import android.view.ViewGroup
import com.velbeno.gifshow.recycler.RecyclerAdapter
import com.velbeno.gifshow.recycler.PresenterViewHolder
import com.velbeno.gifshow.tube2.TubeResources
import com.velbeno.utility.ViewUtils
class FollowRecommendAdapter: RecyclerAdapter<Any>() {
    override fun createHolder(viewGroup: ViewGroup, viewType: Int): PresenterViewHolder {
        val view = ViewUtils.inflate(viewGroup, TubeResources.LayoutResources.follow_tab_recommend_items)
        return PresenterViewHolder(view, TubeCardPresenter2())
    }
}
