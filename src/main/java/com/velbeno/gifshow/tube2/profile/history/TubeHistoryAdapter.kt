/*
 * Recycler adapter for history tubes that inflates the history item layout and binds each row
 * through a ProfileHistoryPresenter.
 */
package com.velbeno.gifshow.tube2.profile.history

import android.view.ViewGroup
import com.velbeno.gifshow.recycler.PresenterViewHolder as PresenterHolder
import com.velbeno.gifshow.recycler.RecyclerAdapter
import com.velbeno.gifshow.tube.TubeInfo
import com.velbeno.gifshow.tube2.TubeResources
import com.velbeno.utility.ViewUtils
class TubeHistoryAdapter : RecyclerAdapter<TubeInfo>() {

    override fun createHolder(parent: ViewGroup, viewType: Int): PresenterHolder {
        val view = ViewUtils.inflate(parent, TubeResources.LayoutRes.tube_profile_tube_history_item)
        // viewType is ignored, so all rows share one layout, and every holder gets its own
        // presenter.
        return PresenterHolder(view, ProfileHistoryPresenter())
    }
}
