/*
 * Pages the follow feed from TubeApi and packs its entries two per TubeCardItem for the list.
 * requestFeed builds each request from the last cursor and a stored timestamp. fillItems then
 * pairs the returned items, carrying an unpaired last item into the next page.
 */
package com.velbeno.gifshow.tube2.follow

import com.smile.gifshow.preference.AppStateHelper
import com.velbeno.gifshow.pagelist.PageListBase
import com.velbeno.gifshow.tube2.model.response.FollowFeedResponse
import com.velbeno.gifshow.tube2.model.response.FollowFeedWrapper
import com.velbeno.gifshow.tube2.model.response.FollowRecommendItem
import com.velbeno.gifshow.tube2.network.TubeApiHolder
import com.velbeno.retrofit.consumer.ResponseDataMapper
import io.reactivex.Observable
import io.reactivex.functions.Function

class FollowFeedPageList
    : PageListBase<FollowFeedResponse, Any>() {

    // Carry-over state lives in the companion, so every instance shares it, and it is reset only
    // on a refresh.
    companion object {
        private var pendingItem: FollowRecommendItem? = null
        private var itemPosition = 0

        private fun hasMorePages(response: FollowFeedResponse) : Boolean {
            return response.hasMore()
        }
    }

    override fun fillItems(t: FollowFeedResponse?, items: MutableList<Any>) {
        if (isFirstPage()) {
            items.clear()
            itemPosition = 0
            pendingItem = null
        }
        // Pairing example: page [A,B,C] with more pages gives card(A,B) at 0 and holds C. A next
        // page [D,E] with no more pages gives card(C,D) at 1 and a single card(E,null) at 2.
        var left = pendingItem
        val itemSize = t?.items?.size ?:0
        var validResponse = true
        t?.items?.forEachIndexed { index, towItem ->
            if (pendingItem != null){
                left = pendingItem
                pendingItem = null
                validResponse = false
            }
            if (validResponse) {
                if (index == itemSize-1) {
                    if (hasMorePages(t)) { // 如果分页没有了，才算最后一个
                        pendingItem = towItem
                    } else {   // 最后一个是单个item
                        val recommendItem = FollowTabState()
                        recommendItem.primaryResponse = towItem
                        recommendItem.secondaryResponse = null
                        recommendItem.pageCount = itemPosition
                        items.add(recommendItem)
                        itemPosition += 1
                    }
                }
                left = towItem
                validResponse = false
            } else {
                val recommendItem = FollowTabState()
                recommendItem.primaryResponse = left
                recommendItem.secondaryResponse = towItem
                recommendItem.pageCount = itemPosition
                items.add(recommendItem)
                itemPosition += 1
                validResponse = true
            }
        }
        val held = pendingItem
        if (held != null && t != null && !hasMorePages(t)) {
            val recommendItem = FollowTabState()
            recommendItem.primaryResponse = held
            recommendItem.secondaryResponse = null
            recommendItem.pageCount = itemPosition
            items.add(recommendItem)
            itemPosition += 1
            pendingItem = null
        }
    }

    override fun hasMore(response: FollowFeedResponse?): Boolean {
        return hasMorePages(response!!)
    }

    override fun createRequest(): Observable<FollowFeedResponse>? {

        // A refresh starts without a cursor; later pages continue from the previous response's
        // cursor.
        val cursor = if (!isFirstPage() && latestPage != null) {
            latestPage.cursor
        } else {
            null
        }

        // A stored timestamp of 0 is replaced by now. The stored value is then overwritten with
        // now before the request, so the next call sends this call's time.
        val lastStamp = if (AppStateHelper.getLastTimestamp() != 0L) {
            AppStateHelper.getLastTimestamp()
        } else {
            System.currentTimeMillis()
        }

        AppStateHelper.setLastTimestamp(System.currentTimeMillis())


        return TubeApiHolder.tubeService.getFollowFeed(20,
            cursor,
            lastStamp)
            .map(ResponseDataMapper())
            .map(ResponseUnwrapper);

    }

    object ResponseUnwrapper : Function<FollowFeedWrapper, FollowFeedResponse>{
        override fun apply(t: FollowFeedWrapper): FollowFeedResponse{
            return t.response;
        }
    }
}
