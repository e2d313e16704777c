/*
 * Loads the rank list as a single page of tube items: createRequest fetches it, appendItems copies
 * the items and records the list's update time, and checkHasMore always reports no further page.
 */
package com.velbeno.gifshow.tube2.rank

import com.velbeno.gifshow.page.RetrofitPageList
import com.velbeno.gifshow.tube2.model.response.RankResponse
import com.velbeno.gifshow.tube2.model.response.TubeFeedItem
import com.velbeno.gifshow.tube2.network.TubeApiService
import com.velbeno.retrofit.consumer.ResponseFunction
import com.velbeno.utility.singleton.SingletonManager
import io.reactivex.Observable

class TubeRankPageList : RetrofitPageList<RankResponse, TubeFeedItem>() {

    /**
     * Overwritten on each appended page, and reset to 0 when the page or its rank list is null.
     */
    var updateTime = 0L

    override fun appendItems(page: RankResponse?, items: MutableList<TubeFeedItem>?) {
        updateTime = page?.rankList?.updateTime ?: 0L
        // A null page, rank list or tube list adds nothing and leaves items unchanged.
        page?.rankList?.tubeList?.let {
            for (item in it) {
                items?.add(item)
            }
        }
    }

    override fun createRequest(): Observable<RankResponse> {
        return SingletonManager.get(TubeApiService::class.java).fetchRankList().map(ResponseFunction())
    }

    override fun checkHasMore(page: RankResponse?): Boolean = false
}
