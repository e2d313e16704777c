/*
 * Search results that Gson reads from searchResult as one unpaged list.
 */
package com.velbeno.gifshow.tube2.model.response

import com.google.gson.annotations.SerializedName
import com.velbeno.gifshow.retrofit.response.ListResponse
import com.velbeno.gifshow.tube.TubeInfo

class SearchResponse : ListResponse<TubeInfo> {
    @SerializedName("searchResult")
    private var searchResult: List<TubeInfo>? = null

    override fun getItems(): List<TubeInfo>? {
        return searchResult
    }

    /**
     * Always false, so every search result arrives in a single response with no further page.
     */
    override fun hasMore(): Boolean {
        return false
    }
}
