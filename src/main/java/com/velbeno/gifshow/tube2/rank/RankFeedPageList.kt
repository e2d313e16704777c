/*
 * Loads the rank list as one page. requestPage fetches the rank response through TubeApiService.
 * fillItems copies its tube list into the page items in server order and records updateTime.
 * hasMoreItems always returns false, so no second page is ever requested.
 */
package com.velbeno.gifshow.tube2.rank

import com.velbeno.gifshow.pagelist.PageListBase
import com.velbeno.gifshow.tube2.model.response.TubeFeedRankResponse
import com.velbeno.gifshow.tube2.network.TubeApiService
import com.velbeno.retrofit.consumer.ResponseFunction
import com.velbeno.utility.singleton.SingletonManager
import io.reactivex.Observable

class RankFeedPageList : PageListBase<Any, Any?>() {
    var updateTime: Long = 0

    override fun fillItems(response: Any?, items: MutableList<Any?>?) {
        val rankResponse = response as TubeFeedRankResponse?
        updateTime = rankResponse?.rankModel?.updateTime ?: 0
        rankResponse?.rankModel?.tubeList?.let {
            for (item in it) {
                items?.add(item)
            }
        }
    }

    override fun createRequest(): Observable<Any> {
        val api = SingletonManager.get(TubeApiService::class.java)
        return api.getRankLists().map(ResponseFunction())
    }

    override fun hasMore(response: Any?): Boolean {
        return false
    }
}
