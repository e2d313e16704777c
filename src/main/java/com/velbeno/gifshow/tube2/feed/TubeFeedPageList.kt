/*
 * Loads the tube feed page by page for one pageId and flattens each response into a single list of
 * feed items. It also offers a stored copy of the first page as the initial page. createPageSource
 * requests a page by cursor, saves a non-empty first page to CacheManager, and turns each
 * JsonWrapper into a typed model by its "type" field, and initialPage applies the same parsing to
 * the stored copy. appendItems walks those models in order, drops empty sections, stamps llsid on
 * tubes and wraps every seventh tube of a run in TubeFeedHorizontalTubeWrapper. requestStartTime
 * is set in createPageSource and read back in appendItems to log how long the request took.
 */
package com.velbeno.gifshow.tube2.feed

import android.os.Bundle
import com.eldero.tubelog.kanas.ActionLogger
import com.velbeno.gifshow.json.JsonWrapper
import com.velbeno.gifshow.paging.AbstractPageList
import com.velbeno.gifshow.tube.TubeInfo
import com.velbeno.gifshow.tube2.feed.model.TubeFeedAdminSubjectWrapper
import com.velbeno.gifshow.tube2.feed.model.TubeFeedBannerWrapper
import com.velbeno.gifshow.tube2.feed.model.TubeFeedChannelWrapper
import com.velbeno.gifshow.tube2.feed.model.TubeFeedHorizontalTubeWrapper
import com.velbeno.gifshow.tube2.feed.model.TubeFeedRankWrapper
import com.velbeno.gifshow.tube2.feed.model.TubeFeedRankWrapperV2
import com.velbeno.gifshow.tube2.feed.model.TubeFeedRecommendModel
import com.velbeno.gifshow.tube2.feed.model.TubeFeedTubeWrapperV2
import com.velbeno.gifshow.tube2.model.response.TubeFeedResponse
import com.velbeno.gifshow.tube2.utils.cache.CacheManager
import com.velbeno.gifshow.tube2.network.TubeApiService
import com.velbeno.gifshow.entity.CommonPreferences
import com.velbeno.gifshow.entity.UserSession
import com.velbeno.gifshow.AppEnv
import com.velbeno.utility.singleton.SingletonManager
import com.velbeno.retrofit.consumer.ResponseFunction
import com.velbeno.retrofit.consumer.RetrofitConsumers
import com.velbeno.retrofit.model.ApiResponse
import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * skipRankAndBanner keeps TubeFeedRankWrapper and TubeFeedBannerWrapper items out of the list, and
 * pageId is sent with every request and is part of the cache key.
 */
class TubeFeedPageList(private val pageId: String?, private val skipRankAndBanner: Boolean) : AbstractPageList<TubeFeedResponse, Any>() {

    /**
     * Holds a start timestamp between createPageSource and appendItems and is then overwritten
     * with the elapsed milliseconds, so it means a time or a duration depending on the step.
     */
    private var requestStartTime: Long = 0L

    /**
     * The last response read from the cache by initialPage, or null when the cache gives nothing
     * back.
     */
    private var cachedResponse: TubeFeedResponse? = null

    /**
     * Read once, on the first request, and sent unchanged with every page request after that.
     */
    private val appInstallTime: Long by lazy {
        CommonPreferences.appInstallTime
    }

    companion object {

        /**
         * Counts the consecutive TubeInfo items at the end of the list.
         */
        private fun List<Any>.countTrailingTubeInfos(): Int {
            val last = lastOrNull()
            if (last == null || last !is TubeInfo) {
                return 0
            }
            var count = 1
            // Walks backwards from the second-to-last item, so for [x, T, T, T] it stops at x and
            // returns 3.
            for (i in size - 2 downTo 0) {
                val curr = getOrNull(i)
                if (curr == null || curr !is TubeInfo) {
                    return count
                } else {
                    count++
                }
            }
            // Reached only when every item is a TubeInfo, so the whole size is the count.
            return size
        }

        private fun parseItem(wrapper: JsonWrapper): Any {
            val json = wrapper.json
            // If there is no "type" field, realItem is left as it was. A known type replaces it
            // with a freshly parsed object, and an unknown type or a missing value yields Unit,
            // which appendItems then skips because no branch matches.
            val type = json.asJsonObject.get("type")?.asInt
            if (type != null) {
                val clz: Class<out Any>? = when (type) {
                    1 -> TubeFeedTubeWrapperV2::class.java
                    2 -> TubeFeedRankWrapper::class.java
                    3 -> TubeFeedBannerWrapper::class.java
                    4 -> TubeFeedRecommendModel::class.java
                    5 -> TubeFeedRankWrapperV2::class.java
                    6 -> TubeFeedAdminSubjectWrapper::class.java
                    7 -> TubeFeedChannelWrapper::class.java
                    else -> {
                        null
                    }
                }
                wrapper.value = if (clz != null) AppEnv.get().gson.fromJson(wrapper.json, clz) else null
            }
            return wrapper.value ?: Unit
        }

        /**
         * Parses in place, so the same response object comes back with each wrapper's value
         * replaced by its typed model.
         */
        private fun parseResponse(response: ApiResponse<TubeFeedResponse>): ApiResponse<TubeFeedResponse> {
            response.body()?.items?.forEach { wrapper ->
                wrapper.value = parseItem(wrapper)
            }
            return response
        }

        /**
         * cache response
         */
        private fun TubeFeedPageList.cacheResponse(response: TubeFeedResponse) {
            // Only a non-empty first page is stored, so later pages never replace the cached start
            // of the feed and an empty answer leaves the stored page as it was.
            if (response.items?.isNotEmpty() == true && isFirstLoad()) {
                // The expiry is now plus 365 days: 365*24*60*60 gives 31,536,000, and multiplying
                // by 1000L gives 31,536,000,000 ms as a Long, which is past the Int range.
                SingletonManager.get(CacheManager::class.java)
                        .put(cacheKey(), response, TubeFeedResponse::class.java, System.currentTimeMillis() + 365 * 24 * 60 * 60 * 1000L)
            }
        }


    }


    override fun appendItems(items: TubeFeedResponse?, all: MutableList<Any>) {
        // Only for pageId "9999" on the first page, requestStartTime still holds the moment
        // createPageSource sent the request, so subtracting it leaves the elapsed milliseconds,
        // which are logged as HOME_PAGE_REQUEST_TIME.
        if (isFirstLoad() && pageId == "9999") {
            requestStartTime = System.currentTimeMillis() - requestStartTime
            val bundle = Bundle()
            bundle.putString("request_time", requestStartTime.toString())
            ActionLogger.logElement("HOME", "HOME_PAGE_REQUEST_TIME", null, bundle)
        }


        // A null item list becomes an empty one, so the loop below adds nothing, and a null
        // response skips the loop through the safe calls.
        if (items?.items == null) {
            items?.items = emptyList()
        }


        // The first page replaces everything held so far instead of adding to it.
        if (isFirstLoad()) {
            all.clear()
        }

        items?.items?.forEach {
            // Dispatches on the value that parseItem stored, and Unit or null matches no branch,
            // so the item is dropped.
            when (val value = it.value) {
                is TubeFeedTubeWrapperV2 -> {

                    // i counts tubes from 1 within this wrapper, and adding the TubeInfos already
                    // at the end of the list keeps the every-seventh rule running across wrappers
                    // and pages.
                    var i = 0
                    /**
                     * check how many trailing {@param TubeInfo} there are, for adding {@param TubeFeedHorizontalTubeWrapper} to the feed
                     */
                    val trailingInfos = all.countTrailingTubeInfos()

                    value.tubeList.forEach { tubeInfo ->
                        i++
                        tubeInfo.llsid = items?.llsid
                        // With 3 trailing TubeInfos, the fourth tube here gives 4 + 3 = 7 and is
                        // wrapped, and with none the 7th and 14th are. The wrapper is not a
                        // TubeInfo, so the run restarts after it.
                        val info = if ((i + trailingInfos) % 7 == 0) {
                            TubeFeedHorizontalTubeWrapper(tubeInfo)
                        } else {
                            tubeInfo
                        }
                        all.add(info)
                    }

                }
                is TubeFeedRankWrapper -> {
                    /**
                     * don't show rank and banner
                     */
                    if (!skipRankAndBanner) {
                        // Each ranked tube takes the response llsid, and the rank block is kept
                        // only if it has tubes.
                        if (value.rankList.tubeList?.isNotEmpty() == true) {
                            value.rankList.tubeList.forEach {
                                it.tube?.llsid = items?.llsid
                            }
                            all.add(value)
                        }
                    }
                }
                is TubeFeedBannerWrapper -> {
                    /**
                     * don't show rank and banner
                     */
                    if (!skipRankAndBanner) {
                        if (value.banners.isNotEmpty()) {
                            all.add(value)
                        }
                    }
                }

                is TubeFeedRecommendModel -> {

                    // Unlike the other sections, recommended feeds take llsid from the model
                    // itself, not from the response.
                    if (value.feedList?.isNotEmpty() == true) {
                        value.feedList?.forEach {
                            it.llsid = value.llsid
                        }
                        all.add(value)
                    }


                }

                /**
                 * rank wrapper
                 */
                is TubeFeedRankWrapperV2 -> {
                    // The only section added without copying an llsid onto its entries.
                    if (value.rankListV2?.isNotEmpty() == true) {
                        all.add(value)
                    }
                }
                is TubeFeedAdminSubjectWrapper -> {
                    if (value.tubeList?.isNotEmpty() == true) {
                        value.tubeList?.forEach {
                            it.llsid = items?.llsid
                        }
                        all.add(value)
                    }
                }
                is TubeFeedChannelWrapper -> {
                    // As in the admin subject case, the response llsid is copied to each tube and
                    // an empty list drops the section.
                    if (value.tubeList?.isNotEmpty() == true) {
                        value.tubeList?.forEach {
                            it.llsid = items?.llsid
                        }
                        all.add(value)
                    }
                }
            }
        }
    }

    override fun hasMoreAfter(items: TubeFeedResponse?): Boolean {
        // A null response counts as the end of the feed.
        return items?.hasMore() ?: false
    }

    override fun createPageSource(): Observable<TubeFeedResponse> {
        // Later loads pass the cursor of the previous page so the request picks up where that page
        // ended.
        val cursor: String? = when (isFirstLoad() || page == null) {
            /**
             *  first load or no page yet: request from the start
             */
            true -> null
            false -> page?.cursor
        }
        // Stamped just before the request so appendItems can turn it into the elapsed time.
        requestStartTime = System.currentTimeMillis()
        return SingletonManager.get(TubeApiService::class.java)
                .fetchChannelPage(cursor, pageId, appInstallTime)
                .doOnNext(RetrofitConsumers.wrap {
                    cacheResponse(it.body())
                })
                ///Parse api resp items
                .map(Function { parseResponse(it) })
                .map(ResponseFunction())
    }

    /**
     * cacheResponse stores every non-empty first page, so the stored page is always read back
     * first.
     */
    private fun isCacheEnabled() = true

    /**
     * Both this and isEager follow isCacheEnabled, which is fixed to true.
     */
    override fun shouldPrefetchCache(): Boolean {
        return isCacheEnabled()
    }

    override fun isEager(): Boolean {
        return isCacheEnabled()
    }

    override fun initialPage(): TubeFeedResponse? {
        // The key is rebuilt on each call, so the lookup follows the current getSecret value and
        // pageId.
        cachedResponse = SingletonManager.get(CacheManager::class.java).get(cacheKey(), TubeFeedResponse::class.java)

        // Each cached wrapper gets its typed value again through parseItem, the same step
        // parseResponse applies to network pages, so appendItems sees the same models either way.
        cachedResponse?.items?.forEach { jsonWrapper ->
            jsonWrapper.value = parseItem(jsonWrapper)
        }

        return cachedResponse
    }

    private fun cacheKey(): String {
        // The key varies with getSecret and pageId, so each page keeps its own cache entry, and a
        // change in that value starts from an empty cache.
        return "HOME_PAGE_CACHE_KEY" + UserSession.getSecret() + pageId
    }

    override fun shouldDelayMerge(): Boolean {
        return true
    }
}
