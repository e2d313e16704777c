/*
 * Loads one page of recommended tubes for the follow tab, first from a per-user cache and then
 * from the network. On a first load, initialPage reads the cached TubesResponse under the key
 * built from the current user id. createPageSource fetches fresh data, stores it under the same
 * key through cacheResponse, and maps it to its tubes list. appendItems then fills the list with
 * that page and stamps each tube with its index.
 */
package com.velbeno.gifshow.tube2.follow

import com.velbeno.gifshow.entity.UserSession
import com.velbeno.gifshow.paging.AbstractPageList
import com.velbeno.gifshow.tube2.model.response.TubeResponse
import com.velbeno.gifshow.tube2.model.response.TubesResponse
import com.velbeno.gifshow.tube2.network.TubeApiHolder
import com.velbeno.gifshow.tube2.utils.cache.CacheManager
import com.velbeno.retrofit.consumer.ConsumerWrapper
import com.velbeno.retrofit.consumer.ResponseMapper
import com.velbeno.utility.singleton.SingletonManager
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class FollowRecoPageList : AbstractPageList<List<TubeResponse>, Any>() {
    private var cachedResponse: TubesResponse? = null

    companion object MARKER {
        /**
         * The key includes the current user id, so each signed-in user reads and writes a separate
         * cache entry.
         */
        fun fetchFromNetwork(): String = "FOLLOW_TAB_RECO_CACHE${UserSession.getCurrentUserId()}"

        // ================== CACHE ====================
        fun cacheResponse(page: FollowRecoPageList, response: TubesResponse?) {
            // Only a first-load response with a non-empty items list is stored. Later loads and
            // null or empty responses leave the earlier entry untouched.
            if (page.isFirstLoad) {
                response?.items?.let {
                    if (it.isNotEmpty()) {
                        val manager = SingletonManager.get(CacheManager::class.java)
                        // cached for one year
                        manager.put(fetchFromNetwork(), response, TubesResponse::class.java, System.currentTimeMillis() + 31536000000L)
                    }
                }
            }
        }
    }

    override fun appendItems(page: List<TubeResponse>?, items: MutableList<Any>?) {
        // A first load replaces whatever the list held instead of appending to it.
        if (isFirstLoad && items != null) {
            items.clear()
        }
        page?.let {
            // mPosition is the index within this page, starting at 0. A response with a null tube
            // is still added, without a position.
            it.forEachIndexed { index, response ->
                response.tube?.mPosition = index
                items?.add(response)
            }
        }
    }

    /**
     * No further page is ever requested, so the list holds this single page.
     */
    override fun hasMoreAfter(page: List<TubeResponse>?) = false

    override fun createPageSource(): Observable<List<TubeResponse>> {
        return TubeApiHolder.tubeService.fetchRecommendFeed(12)
                .map(ResponseMapper())
                .doOnNext(ConsumerWrapper.wrap(Consumer<TubesResponse> { cacheResponse(this, it) }))
                .map(ResponseItemsMapper)
    }

    override fun initialPage(): List<TubeResponse>? {
        cachedResponse = SingletonManager.get(CacheManager::class.java).get(fetchFromNetwork(), TubesResponse::class.java)
        return cachedResponse?.tubes
    }

    /**
     * Eager loading and cache prefetch apply only while the first load is in progress.
     */
    override fun isEager() = isFirstLoad()

    override fun shouldPrefetchCache() = isFirstLoad()

    override fun shouldDelayMerge() = true

    object ResponseItemsMapper : Function<TubesResponse, List<TubeResponse>> {
        override fun apply(it: TubesResponse) = it.tubes
    }
}
