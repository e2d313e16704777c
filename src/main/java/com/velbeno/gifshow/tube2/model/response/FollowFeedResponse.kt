/*
 * Gson reads one follow-feed page into items (from "list") and cursor (from "pcursor"), and the
 * PagedResponse overrides hand these to the paging code.
 */
package com.velbeno.gifshow.tube2.model.response

import com.google.gson.annotations.SerializedName
import com.velbeno.gifshow.retrofit.response.PagedResponse
import com.velbeno.gifshow.retrofit.util.CursorUtils

/** A page of the follow feed: updated tubes of followed authors. */
class FollowFeedResponse : PagedResponse<FollowRecommendItem> {
    @SerializedName("pcursor")
    @JvmField
    var cursor: String? = null

    @SerializedName("list")
    @JvmField
    var items: List<FollowRecommendItem>? = null

    override fun getItems(): List<FollowRecommendItem>? = items

    /**
     * CursorUtils decides from the raw cursor, which is null when the reply had none.
     */
    override fun hasMore(): Boolean = CursorUtils.hasMore(cursor)
}
