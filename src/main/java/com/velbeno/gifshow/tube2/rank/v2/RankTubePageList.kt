/*
 * Loads one rank list of tubes, chosen by rankType, as a single page. createPageSource fetches it,
 * appendItems copies its tubes into the list and records its rank rule, and hasMoreAfter stops
 * paging after that first page.
 */
package com.velbeno.gifshow.tube2.rank.v2

import com.velbeno.gifshow.paging.AbstractPageList
import com.velbeno.gifshow.tube.TubeInfo
import com.velbeno.gifshow.tube2.feed.model.TubeRankWrapperV2
import com.velbeno.gifshow.tube2.network.TubeApi
import com.velbeno.retrofit.consumer.ResponseMapper
import com.velbeno.utility.singleton.SingletonManager
import io.reactivex.Observable

class RankTubePageList(private val rankType: Int) : AbstractPageList<TubeRankWrapperV2, TubeInfo>() {
    /**
     * Holds the rankRule of the last appended page, and is null before any page arrives or when
     * the page has none.
     */
    var feedId: String? = null
    override fun appendItems(page: TubeRankWrapperV2?, items: MutableList<TubeInfo>?) {
        feedId = page?.rankModel?.rankRule
        page?.rankModel?.tubeList?.forEach { episodes ->
            items?.add(episodes)
        }
    }

    override fun createPageSource(): Observable<TubeRankWrapperV2> {
        return SingletonManager.get(TubeApi::class.java).fetchRankListById(rankType).map(ResponseMapper<TubeRankWrapperV2>())
    }

    override fun hasMoreAfter(page: TubeRankWrapperV2?): Boolean {
        return false
    }
}
