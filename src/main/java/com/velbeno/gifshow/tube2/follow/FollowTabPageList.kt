/*
 * Loads the follow-tab feed page by page from the tube service and keeps a per-user cached copy of
 * the first non-empty page, which is served as the initial page. createPageSource builds each
 * request from the previous page's cursor and a stored timestamp. It saves a first-load page to
 * the cache as a side effect, then unwraps the response into a TubeSectionResponse. appendItems
 * then stamps each item with its absolute list position. The base class's isFirstLoad decides the
 * caching, eager loading and whether the position offset resets.
 */
package com.velbeno.gifshow.tube2.follow

import com.velbeno.gifshow.entity.TubePreferences
import com.velbeno.gifshow.entity.UserSession
import com.velbeno.gifshow.paging.AbstractPageList
import com.velbeno.gifshow.tube2.model.response.FeedsResponse
import com.velbeno.gifshow.tube2.model.response.TubeResponse
import com.velbeno.gifshow.tube2.model.response.TubeSectionResponse
import com.velbeno.gifshow.tube2.network.TubeApiHolder
import com.velbeno.gifshow.tube2.utils.cache.CacheManager
import com.velbeno.retrofit.consumer.ResponseConsumers
import com.velbeno.retrofit.consumer.ResponseMapper
import com.velbeno.retrofit.model.Response
import com.velbeno.utility.singleton.SingletonManager
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class FollowTabPageList : AbstractPageList<TubeSectionResponse, TubeResponse>() {

    companion object {
        /**
         * The current user id is part of the key, so switching accounts reads and writes a
         * different cached page.
         */
        private fun cacheKey(): String = "FOLLOW_TAB_FOLLOW_CACHE${UserSession.getCurrentUserId()}"

        private fun saveCache(pageList: FollowTabPageList, response: TubeSectionResponse?) {
            // Only a first-load page with at least one item is cached, so later pages or
            // empty/null responses leave the existing entry alone; the expiry is now plus
            // 365*24*3600*1000 ms, about one year.
            if (pageList.isFirstLoad() && !response?.items.isNullOrEmpty()) {
                SingletonManager.get(CacheManager::class.java)
                        .put(cacheKey(), response, TubeSectionResponse::class.java,
                                System.currentTimeMillis() + (365 * 24 * 3600 * 1000L))
            }
        }

        /**
         * Running offset added to each item's index; it steps by 20, the page size requested in
         * createPageSource.
         */
        private var pageOffset = 0
    }

    override fun appendItems(page: TubeSectionResponse?, items: MutableList<TubeResponse>) {
        if (isFirstLoad) {
            items.clear()
            pageOffset = 0
        } else {
            // Example: the first page gives indices 0..19 offset 0, the next page gets offset 20,
            // so its item at index 0 gets mPosition 20.
            pageOffset += 20
        }
        page?.list?.forEachIndexed { index, response ->
            response.tube?.mPosition = index + pageOffset
            items.add(response)
        }
    }

    override fun hasMoreAfter(page: TubeSectionResponse): Boolean = page.hasMore()

    override fun createPageSource(): Observable<TubeSectionResponse> {
        // On a first load the cursor is null so the feed starts from the top; later loads continue
        // from the last loaded page's cursor.
        val cursor = if (!isFirstLoad && page != null) page.cursor else null
        // Sends the time stored by the previous request, falling back to now when nothing was
        // stored (0).
        val timestamp = TubePreferences.TubeNewTubeTime.takeIf { it != 0L } ?: System.currentTimeMillis()
        // Overwritten before the request so the next request carries this one's time.
        TubePreferences.TubeNewTubeTime = System.currentTimeMillis()
        // Caching runs in doOnNext on the raw response before ResponseMapper unwraps it, then
        // ResponseItemsMapper extracts the feeds section.
        return TubeApiHolder.tubeService.getFollowFeeds(
            20,
            cursor,
            timestamp
        ).doOnNext(ResponseConsumers.wrap(Consumer { response: Response<FeedsResponse> ->
            saveCache(this@FollowTabPageList, response.body().feeds)
        })).map(
            ResponseMapper()
        ).map(
            ResponseItemsMapper
        )
    }

    /**
     * Cache prefetch and eager loading apply only to the first load.
     */
    override fun shouldPrefetchCache(): Boolean = isFirstLoad()

    override fun isEager(): Boolean = isFirstLoad()

    override fun shouldDelayMerge(): Boolean = true

    override fun initialPage(): TubeSectionResponse? = SingletonManager.get(CacheManager::class.java).get(cacheKey(), TubeSectionResponse::class.java)

    object ResponseItemsMapper : Function<FeedsResponse, TubeSectionResponse> {
        // A null feeds field throws inside map, which RxJava delivers as an error to the
        // subscriber.
        override fun apply(p: FeedsResponse): TubeSectionResponse = p.feeds!!
    }
}
