/*
 * Gson reads recommended tubes from "tubes"; getItems returns that list as the only page, because
 * hasMore always answers false.
 */
package com.velbeno.gifshow.tube2.model.response

import com.google.gson.annotations.SerializedName
import com.velbeno.gifshow.retrofit.response.PagedResponse
import com.velbeno.gifshow.tube.TubeInfo

/** Tubes recommended beside the one playing. */
class TubeRecommendResponse : PagedResponse<TubeInfo> {
    @SerializedName("tubes")
    var tubes: List<TubeInfo>? = null

    override fun getItems(): List<TubeInfo>? = tubes

    override fun hasMore(): Boolean = false
}
