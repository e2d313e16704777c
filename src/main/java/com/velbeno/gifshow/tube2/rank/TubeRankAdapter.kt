/*
 * Builds ranking rows from tube_rank_list_item. A number presenter and a card presenter bind each
 * row under one PresenterV2, and the owning fragment is handed to them as a payload.
 */
package com.velbeno.gifshow.tube2.rank

import android.view.ViewGroup
import com.smile.gifmaker.mvps.presenter.PresenterV2
import com.velbeno.gifshow.recycler.PresenterViewHolder as PresenterHolder
import com.velbeno.gifshow.recycler.RecyclerAdapter
import com.velbeno.gifshow.tube2.TubeResources
import com.velbeno.gifshow.tube2.model.response.TubeFeedItem
import com.velbeno.utility.ViewUtils
class TubeRankAdapter : RecyclerAdapter<TubeFeedItem?>() {
  override fun createHolder(parent: ViewGroup, viewType: Int): PresenterHolder {
    val view = ViewUtils.inflate(parent, TubeResources.LayoutRes.tube_rank_list_item)

    val presenter = PresenterV2().apply {
      add(RankNumberPresenter())
      add(RankTubeItemPresenter())
    }

    return PresenterHolder(view, presenter)
  }

  override fun getPayloads(holder: PresenterHolder): ArrayList<Any> {
    // fragment is the only extra object given to each holder's presenters.
    return arrayListOf(fragment)
  }
}
