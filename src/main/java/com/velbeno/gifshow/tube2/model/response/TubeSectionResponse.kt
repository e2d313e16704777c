/*
 * Gson model for a cursor-paged list whose items are TubeResponse wrappers, each holding one tube.
 */
package com.velbeno.gifshow.tube2.model.response

import com.google.gson.annotations.SerializedName
import com.velbeno.gifshow.retrofit.response.PagedResponse
import com.velbeno.gifshow.retrofit.util.CursorUtils

class TubeSectionResponse : PagedResponse<TubeResponse> {
    @SerializedName("pcursor")
    var cursor: String? = null

    @SerializedName("list")
    var list: List<TubeResponse>? = null

    /**
     * Returns the wrappers, not the tubes inside them.
     */
    override fun getItems(): List<TubeResponse>? = list

    override fun hasMore(): Boolean = CursorUtils.hasMore(cursor)
}
