/*
 * Loads a paged channel feed from TubeApiService for an optional keyword, 20 items per request,
 * and flattens it into one mixed list of feed entries, banners and other sections. createRequest
 * sends the cursor of the last page unless refreshing, and the TubeItemParser step turns each
 * item's raw JSON into a typed data object by its "type" field before the response is unwrapped.
 * appendItems then reads those typed objects, stamps each feed's tube with the page's llsid, and
 * drops non-feed sections when excludeNonFeed is true.
 */
package com.velbeno.gifshow.tube2.recommend

import com.velbeno.gifshow.AppEnv
import com.velbeno.gifshow.page.RetrofitPageList
import com.velbeno.gifshow.tube2.model.response.TubeFeedResponse
import com.velbeno.gifshow.tube2.network.TubeApiService
import com.velbeno.retrofit.consumer.ResponseFunction
import com.velbeno.retrofit.model.ResponseModel
import com.velbeno.utility.singleton.SingletonManager
import io.reactivex.Observable
import io.reactivex.functions.Consumer

class TubeRecommendPageList(private val keyword: String?, private val excludeNonFeed: Boolean?) : RetrofitPageList<TubeFeedResponse, Any>() {

    /**
     * Set once per page in appendItems and copied into every feed's tube of that page.
     */
    private var lastLlsid: String? = null

    override fun appendItems(pageData: TubeFeedResponse?, items: MutableList<Any>) {
        lastLlsid = pageData?.llsid
        // A missing item list is replaced by an empty one, so the page adds nothing.
        if (pageData?.items == null) pageData?.items = emptyList()
        // On refresh the old items are dropped so the new first page replaces them instead of
        // being appended.
        if (shouldRefresh()) {
            items.clear()
        }
        val list = mutableListOf<Any>()
        pageData?.items?.forEach {
            val data = it.value
            when (data) {
                is FeedData -> data.feeds.forEach { feed ->
                    feed.tube?.llsid = lastLlsid
                    list.add(feed)
                }
                is TubeBanner -> {
                    // A banner section is added only if it holds at least one banner; a null
                    // excludeNonFeed counts as false, so it is kept.
                    if (excludeNonFeed != true && data.banners.isNotEmpty()) list.add(data)
                }
                else -> {
                    // Any other typed section, such as a TubeRank, is kept unless excludeNonFeed
                    // is true; an item whose data is null is skipped.
                    if (excludeNonFeed != true && data != null) list.add(data)
                }
            }
        }
        items.addAll(list)
    }

    /**
     * A null page means there are no more pages.
     */
    override fun checkHasMore(pageData: TubeFeedResponse?) = pageData?.hasMore() ?: false


    override fun createRequest(): Observable<TubeFeedResponse> {
        // A null cursor asks for the first page; otherwise the last page's cursor continues from
        // where it ended.
        val cursor = if (shouldRefresh()) null else lastPage?.cursor
        return SingletonManager.get(TubeApiService::class.java)
                .getChannelFeed(cursor, keyword, 20)
                .doOnNext(TubeItemParser)
                .map(ResponseFunction())
    }

    /**
     * Runs on the raw ResponseModel before ResponseFunction unwraps the body, so appendItems
     * always sees items whose data is already typed.
     */
    object TubeItemParser : Consumer<ResponseModel<TubeFeedResponse>> {
        override fun accept(data: ResponseModel<TubeFeedResponse>) {
            data.body().items?.apply {
                for (item in this) {
                    // Type 1 becomes FeedData, 2 TubeRank and 3 TubeBanner; any other value sets
                    // data to null.
                    item.value = when (item.json.asJsonObject.get("type").asInt) {
                        1 -> AppEnv.get().gson.fromJson(item.json, FeedData::class.java)
                        2 -> AppEnv.get().gson.fromJson(item.json, TubeRank::class.java)
                        3 -> AppEnv.get().gson.fromJson(item.json, TubeBanner::class.java)
                        else -> null
                    }
                }
            }
        }
    }
}
