/*
 * Gson model of a suggestion reply, holding a session id and a keyword list exposed as a single
 * page of items.
 */
package com.velbeno.gifshow.tube2.search.suggest

import com.google.gson.annotations.SerializedName
import com.velbeno.gifshow.retrofit.response.PagedResponse
import com.velbeno.utility.CollectionUtils
import java.util.ArrayList
import java.util.Collections

class SuggestResponse : PagedResponse<String> {
    @SerializedName("sugSearchSid")
    var sugSearchSid: String? = null

    @SerializedName("suggestKeywords")
    private var suggestKeywords: List<String>? = null
    /**
     * Always reports one page, so paging stops after the first load.
     */
    override fun hasMore(): Boolean = false

    override fun getItems(): List<String>? {
        // A null or empty list yields a new empty list; otherwise a read-only view, so callers
        // cannot change the parsed keywords.
        return if (CollectionUtils.isEmpty(suggestKeywords))
            ArrayList()
        else
            Collections.unmodifiableList(suggestKeywords)
    }
}
