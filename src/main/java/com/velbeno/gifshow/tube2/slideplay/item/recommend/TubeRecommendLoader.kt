/*
 * Loads up to 18 recommended tubes for one tube id only once and caches that response. Every later
 * load replays the cache so that handleResponse can show a different group of at most six.
 * createObservable and handleResponse share firstLoad: it picks the network call, and it is
 * cleared only after the first response is stored.
 */
package com.velbeno.gifshow.tube2.slideplay.item.recommend

import com.velbeno.gifshow.retrofit.pagelist.RetrofitPageList
import com.velbeno.gifshow.tube.TubeInfo
import com.velbeno.gifshow.tube2.model.response.TubeRecommendResponse
import com.velbeno.gifshow.tube2.network.TubeApiService
import com.velbeno.retrofit.consumer.ResponseFunction
import com.velbeno.utility.singleton.SingletonManager
import io.reactivex.Observable

class TubeRecommendLoader(
        private val tubeId: String
) : RetrofitPageList<TubeRecommendResponse, TubeInfo>() {
    private var pageIndex = 0
    var response: TubeRecommendResponse? = null
    private var groupCount: Int = 1
    override fun createObservable(): Observable<TubeRecommendResponse> {
        return if (firstLoad) {
            SingletonManager.get(TubeApiService::class.java).getPlayRecommend(tubeId, 18).map(ResponseFunction())
        } else {
            // Later loads replay the cached response without a network call. If nothing was
            // cached, nothing is emitted.
            Observable.create {
                response?.let {r->
                    it.onNext(r)
                }
            }
        }
    }

    private var firstLoad = true

    override fun hasMore(response: TubeRecommendResponse?): Boolean {
        return false
    }

    override fun isValidItem(item: TubeInfo?): Boolean {
        return false
    }

    // Each load shows the next group of six items from the cached first response.
    override fun handleResponse(response: TubeRecommendResponse?, items: MutableList<TubeInfo>) {
        if (isRefreshing) {
            items.clear()
        }
        if (firstLoad) {
            this.response = response
            firstLoad = false
        }

        response?.let { rsp ->
            rsp.tubes?.let {
                // Groups needed to cover the list: 10 tubes give 2, and 18 or more give 3, so at
                // most 18 are ever shown.
                groupCount = when (it.size) {
                    in 0..6 -> 1
                    in 7..12 -> 2
                    else -> 3
                }
            }
        }
        // pageIndex cycles through the groups. With 10 tubes in 2 groups, loads 0, 1 and 2 take
        // indices 0 to 5, then 6 to 9, then 0 to 5 again.
        val count = pageIndex % groupCount
        response?.tubes?.forEachIndexed { index, i ->
            if (index in (count * 6) until (count * 6 + 6)) {
                items.add(i)
            }
        }
        // Positions are renumbered from 0 over the whole list after each load.
        for (i in 0 until items.size) {
            items[i].mPosition = i
        }
        pageIndex++
    }
}
