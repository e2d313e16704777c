/*
 * Pages through a tube's episodes with cursor requests. createRequest builds each call, and
 * appendItems appends the returned feeds. On a refresh, appendItems also clears the list and records
 * the tube's TubeInfo, which EpisodeTitlePresenter reads for the toolbar title.
 */
package com.velbeno.gifshow.tube2.episode

import com.kuaishou.android.model.feed.VideoFeed
import com.velbeno.gifshow.page.RetrofitPageList
import com.velbeno.gifshow.tube.TubeInfo
import com.velbeno.gifshow.tube2.model.response.TubeEpisodeResponse
import com.velbeno.gifshow.tube2.network.TubeApi2
import com.velbeno.gifshow.util.getTubeInfo
import com.velbeno.retrofit.consumer.ItemsExtractor
import com.velbeno.utility.singleton.SingletonManager
import io.reactivex.Observable

class EpisodePageList : RetrofitPageList<TubeEpisodeResponse,VideoFeed>{

    private val tubeId : String
    private val extraId : String?
    var tubeInfo : TubeInfo? = null

    constructor(tubeId: String, extraId: String?, flags: Int) {
        this.tubeId = tubeId
        this.extraId = null
    }

    override fun appendItems(response: TubeEpisodeResponse, items: MutableList<VideoFeed>) {
        if (shouldRefresh()) {
            items.clear()
            tubeInfo = getTubeInfo(response.videos)
        }
        // A response whose items list is null appends nothing.
        response.items?.also {
            items.addAll(it)
        }
    }

    override fun checkHasMore(response: TubeEpisodeResponse): Boolean {
        return response.hasMore()
    }

    override fun createRequest(): Observable<TubeEpisodeResponse> {
        // A refresh or the first load sends a null cursor. Every later load passes the cursor of
        // the previous page.
        val pCursor = if (shouldRefresh() || lastPage == null) {
            null
        } else {
            lastPage!!.cursor
        }
        return SingletonManager.get(TubeApi2::class.java).getTubeEpisodes(tubeId, false,pCursor)
            .map(ItemsExtractor())
    }
}
