/*
 * Adapter for the recommend list, which mixes banner, rank and feed-item rows. getItemViewType
 * maps each item's class to a view type, and createHolder builds the matching view with its
 * presenter. getPayloads gives every presenter the adapter's fragment.
 */
package com.velbeno.gifshow.tube2.recommend

import android.view.ViewGroup
import com.velbeno.gifshow.widget.BaseListAdapter
import com.velbeno.gifshow.recycler.PresenterViewHolder as PresenterHolder
import com.velbeno.gifshow.tube2.TubeResources
import com.velbeno.gifshow.tube2.feed.presenter.TubeFeedRecommendPresenter
import com.velbeno.gifshow.tube2.model.response.TubeFeedItem
import com.velbeno.gifshow.tube2.widget.banner.TubeBannerView
import com.velbeno.utility.ViewUtils

class RecommendAdapter : BaseListAdapter<Any>() {
    companion object {

        private const val ITEM_BANNER = 1
        /**
         * 1 shl 1 is 2, so the three types are 1, 2 and 3 and never collide.
         */
        private const val ITEM_RANK = 1 shl 1
        private const val ITEM_TUBE = 3
    }

    override fun createHolder(viewGroup: ViewGroup, viewType: Int): PresenterHolder {
        return when (viewType) {
            ITEM_BANNER -> {
                PresenterHolder(TubeBannerView(viewGroup.context).apply {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT)
                }, TubeBannerPresenter())
            }
            ITEM_RANK -> {
                PresenterHolder(
                        ViewUtils.inflate(viewGroup, TubeResources.LayoutRes.feed_list_rank_item),
                        TubeRankPresenter()
                )
            }
            ITEM_TUBE -> {
                PresenterHolder(
                        ViewUtils.inflate(viewGroup, TubeResources.LayoutRes.tube_item_recommend),
                        TubeFeedRecommendPresenter()
                )
            }
            else -> {
                // Reached for type -1, which getItemViewType returns for any item that is not a
                // TubeBanner, TubeRank or TubeFeedItem.
                throw RuntimeException("data error")
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is TubeBanner -> ITEM_BANNER
            is TubeRank -> ITEM_RANK
            is TubeFeedItem -> ITEM_TUBE
            else -> -1
        }
    }

    override fun getPayloads(presenterHolder: PresenterHolder): ArrayList<Any> {
        return ArrayList<Any>().apply {
            // The fragment is the only payload, and every holder gets it whatever its type.
            add(fragment)
        }
    }
}
