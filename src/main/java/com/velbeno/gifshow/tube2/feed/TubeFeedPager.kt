/*
 * Pages a tube channel feed. createRequest fetches one page from TubeApiService, passing the
 * previous page's cursor, and processItems flattens each response's wrapper items into the shared
 * item list, clearing that list on the first page. Tubes from TubeFeedTubeWrapperV2 are added one
 * by one, and every seventh tube in a run becomes a horizontal wrapper. Other block wrappers are
 * added whole, only when their content is non-empty. requestStartTime is set by createRequest and
 * turned into an elapsed time by processItems, so the two must run in that order.
 */
package com.velbeno.gifshow.tube2.feed

import android.os.Bundle
import com.eldero.tubelog.kanas.ActionLogger
import com.velbeno.gifshow.entity.QPhotoConfig
import com.velbeno.gifshow.pagelist.PageListBase
import com.velbeno.gifshow.tube.TubeInfo
import com.velbeno.gifshow.tube2.feed.model.TubeFeedAdminSubjectWrapper
import com.velbeno.gifshow.tube2.feed.model.TubeFeedBannerWrapper
import com.velbeno.gifshow.tube2.feed.model.TubeFeedChannelWrapper
import com.velbeno.gifshow.tube2.feed.model.TubeFeedHorizontalTubeWrapper
import com.velbeno.gifshow.tube2.feed.model.TubeFeedRankWrapper
import com.velbeno.gifshow.tube2.feed.model.TubeFeedRankWrapperV2
import com.velbeno.gifshow.tube2.feed.model.TubeFeedTubeListWrapper
import com.velbeno.gifshow.tube2.feed.model.TubeFeedTubeWrapperV2
import com.velbeno.gifshow.tube2.model.response.TubeFeedResponse
import com.velbeno.gifshow.tube2.network.TubeApiService
import com.velbeno.retrofit.consumer.ResponseFunction
import com.velbeno.utility.singleton.SingletonManager
import io.reactivex.Observable

class TubeFeedPager(
    private val channelId: String?,
    private val skipEmpty: Boolean
) : PageListBase<TubeFeedResponse, Any>() {

    /**
     * Llsid of the latest response, copied onto each tube added from that response; it becomes
     * null when the response is null.
     */
    private var lastLlsid :String? = null

    // number of TubeInfo items at the end of the list
    private fun List<*>.countTrailingTubes(): Int {
        // Walks backwards from the last element and stops at the first non-TubeInfo or null
        // element; for [banner, tube, tube] the loop stops at index 0 and returns 2.
        val lastItem = lastOrNull() ?: return 0
        if (lastItem !is TubeInfo) {
            return 0
        }
        var num = 1
        for (index in size - 2 downTo 0) {
            val item = getOrNull(index) ?: return num
            if (item !is TubeInfo) {
                return num
            }
            ++num
        }
        // Reached only when every element is a TubeInfo, so the whole list counts.
        return size
    }

    /**
     * Holds the request start time until processItems overwrites it with the elapsed milliseconds.
     */
    private var requestStartTime = 0L
    /**
     * Install time is read once, on the first request, and reused for every later page.
     */
    private val appInstallTimeLazy = lazy {
            QPhotoConfig.Companion.getAppInstallTime()
    }
    override fun fillItems(data: TubeFeedResponse?, items: MutableList<Any>) {
        lastLlsid = data?.llsid
        // report how long the first page request took
        if (isFirstPage() && channelId == "9999") {
            // The elapsed time reuses the same field, and it is meaningful only because
            // createRequest stored the start time before this response arrived.
            requestStartTime = System.currentTimeMillis() - requestStartTime
            ActionLogger.logElement(
                    "HOME_PAGE_REQUEST_TIME"
                    ,null
                    , Bundle().apply {
                val str: String = requestStartTime.toString()
                putString("request_time", str)
            })
        }
        // A null item list is replaced with an empty one, so the loop below runs zero times; a
        // null response adds nothing, though the first page is still cleared.
        if (data?.items == null) {
            data?.items = emptyList()
        }
        // The first page replaces the list; later pages append to it.
        if (isFirstPage()) {
            items.clear()
        }
        // Each response item is unwrapped and dispatched by type; types not matched below are
        // dropped.
        data?.items?.forEach { gsonItem ->
            when (val wrapper = gsonItem.getItem()) {
                is TubeFeedTubeWrapperV2 -> {
                    // Counted before this wrapper's tubes are added, and counted again for each
                    // tube wrapper, so the pattern carries across wrappers and pages. Example:
                    // with three tubes already at the end, index 3 gives 3+3+1=7 and becomes
                    // horizontal. A horizontal wrapper is not a TubeInfo, so the next count
                    // restarts after it.
                    val trailingTubes = items.countTrailingTubes()
                    wrapper.tubeList.forEachIndexed { index, tube ->
                        tube.llsid = lastLlsid
                        // every seventh tube, counted on from the tubes already at the end of the page, is horizontal
                        if ((index + trailingTubes + 1) % 7 == 0) {
                            items.add(TubeFeedHorizontalTubeWrapper(tube))
                        } else {
                            items.add(tube)
                        }
                    }
                }
                is TubeFeedRankWrapper -> {
                    // When skipEmpty is true, rank and banner blocks are never added, even when
                    // they have content.
                    if (!skipEmpty && !wrapper.rankList.tubeList.isNullOrEmpty()) {
                        items.add(wrapper)
                    }
                }
                is TubeFeedBannerWrapper -> {
                    if (!skipEmpty && wrapper.banners.isNotEmpty()) {
                        items.add(wrapper)
                    }
                }
                is TubeFeedTubeListWrapper-> {
                    if (!wrapper.tubeList.isNullOrEmpty()) {
                        items.add(wrapper)
                    }
                }
                is TubeFeedRankWrapperV2 -> {
                    if (!wrapper.rankListV2.isNullOrEmpty()) {
                        items.add(wrapper)
                    }
                }
                is TubeFeedAdminSubjectWrapper -> {
                    if (!wrapper.tubeList.isNullOrEmpty()) {
                        items.add(wrapper)
                    }
                }
                is TubeFeedChannelWrapper -> {
                    if (!wrapper.tubeList.isNullOrEmpty()) {
                        items.add(wrapper)
                    }
                }
                else -> {

                }
            }
        }
    }

    override fun hasMore(data: TubeFeedResponse?): Boolean {
        // A null response means there are no further pages.
        return data?.hasMore() ?: false
    }

    override fun createRequest(): Observable<TubeFeedResponse> {
        // The first page sends no cursor; later pages continue from the cursor of the most
        // recently loaded page.
        val lastCursor = if (!isFirstPage()) {
            getLatestPage()?.cursor
        } else {
            null
        }
        requestStartTime = System.currentTimeMillis();
        // TubeFeedResponseConsumer is applied to each response before the ResponseFunction
        // mapping.
        return SingletonManager.get(TubeApiService::class.java)
            .getChannelPage(lastCursor, channelId,appInstallTimeLazy.value)
            .doOnNext(TubeFeedResponseConsumer())
            .map(ResponseFunction())
    }

    companion object

}
