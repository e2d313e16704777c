/*
 * Pages the recommendations for one tube. The first load fetches 18 from PhotoDetailService and
 * caches the response. Every later load replays that cache, and handleResponse takes the next
 * slice of six from it, wrapping around. Paging never reports a last page.
 */
package com.velbeno.gifshow.details.slideplay.item.tube

import com.velbeno.gifshow.details.model.response.TubeInfoPage
import com.velbeno.gifshow.details.network.PhotoDetailService
import com.velbeno.gifshow.retrofit.paging.PagedRequest
import com.velbeno.gifshow.tube.TubeInfo
import com.velbeno.retrofit.consumer.ResponseMapper
import com.velbeno.utility.singleton.SingletonManager
import io.reactivex.Observable

class TubeRecoPageList(private val tubeId: String) : PagedRequest<TubeInfoPage, TubeInfo>() {

    private var response: TubeInfoPage? = null
    private var pageIndex = 0
    private var pageCount = 1
    private var firstLoad = true

    override fun createRequest(): Observable<TubeInfoPage> {
        if (firstLoad) {
            return SingletonManager.get(PhotoDetailService::class.java)
                .getTubeRecos(tubeId, 18)
                .map(ResponseMapper())
        } else {
            // Later loads re-emit the response fetched on the first load
            return Observable.create<TubeInfoPage> {
                // With no cached response, nothing is emitted.
                response?.also {
                    t -> it.onNext(t)
                }
            }
        }
    }

    /**
     * Paging never ends, so each further load returns the cached list again.
     */
    override fun isLastPage(response: TubeInfoPage) = false

    override fun handleResponse(page: TubeInfoPage?, items: MutableList<TubeInfo>) {
        if (shouldClear()) {
            items.clear()
        }
        if (firstLoad) {
            response = page
            firstLoad = false
        }

        page?.let {
            it.tubes?.let {
                // For example, 18 tubes give 3 pages, 10 give 2, and 0 to 6 give 1, so the modulo
                // below never divides by zero.
                pageCount = when (it.size) {
                    in 0..6 -> 1
                    in 7..12 -> 2
                    else -> 3
                }
            }
        }


        // Each load shows the next slice of six, cycling through the cached list
        val pageSlot = pageIndex % pageCount
        // With pageIndex 4 and pageCount 3, the slot is 1, so indices 6 to 11 are added.
        page?.let {
            it.tubes?.forEachIndexed { index, tube ->
                if (index >= pageSlot*6 && index < pageSlot*6+6) {
                    items.add(tube)
                }
            }
        }

        // Positions are renumbered over the whole list, so items kept from earlier loads are
        // numbered again too.
        items.forEachIndexed { index, tube ->
            tube.mPosition = index
        }
        pageIndex++
    }

    companion object
}
