/*
 * Gson model for a page of tubes read from the tubes key, paged by pcursor through CursorUtils.
 */
package com.velbeno.gifshow.tube2.model.response

import com.google.gson.annotations.SerializedName
import com.velbeno.gifshow.retrofit.response.PagedResponse
import com.velbeno.gifshow.retrofit.util.CursorUtils
import com.velbeno.gifshow.tube.TubeInfo

class TubeListPageResponse : PagedResponse<TubeInfo> {
    @SerializedName("pcursor")
    var cursor: String? = null

    @SerializedName("tubes")
    var tubes: List<TubeInfo>? = null

    /**
     * Returns null, not an empty list, when tubes is absent.
     */
    override fun getItems(): List<TubeInfo>? = tubes

    override fun hasMore(): Boolean = CursorUtils.hasMore(cursor)
}
