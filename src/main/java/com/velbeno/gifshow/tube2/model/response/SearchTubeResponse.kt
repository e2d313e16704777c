/*
 * Gson model for tube search results delivered in a single page.
 */
package com.velbeno.gifshow.tube2.model.response

import com.google.gson.annotations.SerializedName
import com.velbeno.gifshow.retrofit.response.PagedResponse
import com.velbeno.gifshow.tube.TubeInfo

class SearchTubeResponse : PagedResponse<TubeInfo> {
    @SerializedName("searchResult")
    private var searchResult: List<TubeInfo>? = null

    override fun getItems(): List<TubeInfo>? = searchResult

    /**
     * Always false because no cursor is parsed here.
     */
    override fun hasMore(): Boolean = false
}
