/*
 * Gson model for a page of tubes that also carries an llsid string alongside the pcursor used for
 * paging.
 */
package com.velbeno.gifshow.tube2.model.response

import com.google.gson.annotations.SerializedName
import com.velbeno.gifshow.retrofit.response.PagedResponse
import com.velbeno.gifshow.retrofit.util.CursorUtils
import com.velbeno.gifshow.tube.TubeInfo

class TubePageResponse : PagedResponse<TubeInfo> {
    @SerializedName("llsid")
    var llsid: String? = null

    @SerializedName("pcursor")
    var cursor: String? = null

    @SerializedName("tubes")
    var tubes: List<TubeInfo>? = null

    override fun getItems(): List<TubeInfo>? = tubes

    /**
     * hasMore ignores llsid and depends only on pcursor via CursorUtils.
     */
    override fun hasMore(): Boolean = CursorUtils.hasMore(cursor)
}
