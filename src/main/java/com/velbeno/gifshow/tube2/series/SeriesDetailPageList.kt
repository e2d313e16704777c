/*
 * Loads a tube's detail feed page by page from TubeApiService and flattens each response into the
 * rows the adapter shows. The first response supplies the header and the episode block. Any
 * response may add recommendation items under a single title row. Each request after the first
 * uses the cursor of the latest response.
 */
package com.velbeno.gifshow.tube2.series

import android.content.Context
import com.velbeno.gifshow.paging.AbstractPageList
import com.velbeno.gifshow.tube.TubeInfo
import com.velbeno.gifshow.tube2.R
import com.velbeno.gifshow.tube2.model.response.TubeSeriesResponse
import com.velbeno.gifshow.tube2.network.TubeApiService
import com.velbeno.retrofit.consumer.ResponseFunction
import com.velbeno.utility.singleton.SingletonManager
import com.kuaishou.android.widget.WidgetHelper.getString

class SeriesDetailPageList(private val tubeId: String,private val context: Context) : AbstractPageList<TubeSeriesResponse, Any>() {
    /**
     * Written only while the first page is appended, and read by the fragment for its page
     * parameters; it stays null before that or when the response has no tube.
     */
    var tube : TubeInfo? = null
        private set
    private val pageSize: Int = 20

    override fun appendItems(page: TubeSeriesResponse, target: MutableList<Any>) {
        if (isFirstLoad) {
            target.clear()
            tube = page.tube
            page.tube?.let {
                target.add(TubeHeaderData(it))
            }
            // The episode block is added only when both videos and reverseVideos are present.
            page.videos?.let { videos ->
                page.reverseVideos?.let { reverseVideos ->
                    target.add(CurrentSeriesData(videos, reverseVideos))
                }
            }
        }
        // The first page that has items adds the title row first, so the title appears once,
        // before the recommendations.
        page.items?.let {
            val title = getString(R.string.tube_similar_series)
            // contains compares with equals, so it finds the title string added by an earlier page
            // and the title is not added again.
            if (!target.contains(title)) target.add(title)
            it.forEach { tubeFeedItem ->
                target.add(tubeFeedItem)
            }
        }
    }

    override fun hasMoreAfter(page: TubeSeriesResponse): Boolean {
        return page.hasMore()
    }

    override fun createPageSource(): io.reactivex.Observable<TubeSeriesResponse> {
        // A null cursor requests the start of the list; later requests pass the cursor of the
        // latest loaded response.
        val cursor = if (isFirstLoad) null else page?.cursor
        return SingletonManager.get(TubeApiService::class.java)
                .fetchTubeDetail(tubeId, cursor, pageSize)
                .map(ResponseFunction())
    }
}
