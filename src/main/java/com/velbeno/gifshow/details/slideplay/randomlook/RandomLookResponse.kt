/*
 * Gson model for a page of random-look videos, exposing them to paging code through PagedResponse.
 */
package com.velbeno.gifshow.details.slideplay.randomlook

import com.google.gson.annotations.SerializedName
import com.velbeno.gifshow.entity.QPhoto
import com.velbeno.gifshow.retrofit.response.PagedResponse
import com.velbeno.gifshow.retrofit.util.CursorUtils

    class RandomLookResponse : PagedResponse<QPhoto> {
    @SerializedName(value = "pcursor")
    @kotlin.jvm.JvmField
    var pCursor: String? = null
    @SerializedName(value = "videos")
    @kotlin.jvm.JvmField
    var videos: List<QPhoto>? = null
    @SerializedName(value = "llsid")
    @kotlin.jvm.JvmField
    var llsid: String? = null

    /**
     * Returns the list as parsed, so a missing "videos" field yields null.
     */
    override fun getItems(): List<QPhoto>? {
        return videos
    }

    override fun hasMore(): Boolean {
        // Whether more pages exist is decided only from the pcursor value through CursorUtils.
        return CursorUtils.hasMore(pCursor)
    }
}
