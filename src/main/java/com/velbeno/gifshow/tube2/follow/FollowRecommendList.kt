/*
 * Loads one batch of follow-tab recommendations and turns them into two-per-row card items.
 * createRequest calls getFollowTabRecommendList with 12, then unwraps the response data with
 * ResponseDataMapper and pulls out its list with ListExtractor. The paging base then passes that
 * list to convert, which appends TubeCardItem rows. hasMore is always false, so only one page is
 * ever requested. Card numbering comes from a counter shared by all instances.
 */
package com.velbeno.gifshow.tube2.follow

import com.velbeno.gifshow.pagelist.PageListBase
import com.velbeno.gifshow.tube2.model.response.FollowRecommendItem
import com.velbeno.gifshow.tube2.model.response.FollowRecommendResponse
import com.velbeno.gifshow.tube2.network.TubeApiHolder
import com.velbeno.retrofit.consumer.ResponseDataMapper
import io.reactivex.Observable
import io.reactivex.functions.Function

class FollowRecommendList : PageListBase<List<FollowRecommendItem>, Any>() {

    companion object{
        /**
         * This counter lives in the companion object, so every FollowRecommendList shares it. It
         * keeps counting across loads and is reset only on a refresh.
         */
        private var itemIndex = 0
    }
    private object ListExtractor : Function<FollowRecommendResponse, List<FollowRecommendItem>> {
        override fun apply(response: FollowRecommendResponse): List<FollowRecommendItem> {
            return response.followTabRecommendList
        }
    }

    override fun createRequest()
            : Observable<List<FollowRecommendItem>> {
        return TubeApiHolder.tubeService.getFollowTabRecommendList(12)
            .map(ResponseDataMapper())
            .map(ListExtractor)
    }

    // Groups the items two per card; a trailing odd item gets a card of its own.
    override fun fillItems(data: List<FollowRecommendItem>?, items: MutableList<Any>?) {
        // A refresh starts over: old cards are dropped and numbering restarts at 0.
        if (isFirstPage()) {
            items?.clear()
            itemIndex = 0
        }
        val size = data?.size ?:0
        var isLeft = true
        var backUp: FollowRecommendItem? = null
        data?.forEachIndexed { index, episode ->
            if (isLeft) {
                // Only an unpaired item in the last position gets a card alone. For example, with
                // 5 items, 0+1 and 2+3 form cards with index 0 and 1, and item 4 becomes a
                // left-only card with index 2.
                if (index == size - 1) {
                    val item = FollowTabState()
                    item.primaryResponse = episode
                    item.secondaryResponse = null
                    item.pageCount = itemIndex++
                    items?.add(item)
                } else {
                    isLeft = false
                    // The left item waits here until its right partner arrives on the next
                    // iteration.
                    backUp = episode
                }
            } else {
                isLeft = true
                val item = FollowTabState()
                item.primaryResponse = backUp
                item.secondaryResponse = episode
                item.pageCount = itemIndex++
                items?.add(item)
            }
        }
    }

    override fun hasMore(data: List<FollowRecommendItem>?): Boolean {
        return false
    }

}
