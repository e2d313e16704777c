/*
 * Gson-mapped page of tubes read from the list key. The pcursor string drives hasMore and also
 * serves as the cursor for the next request, as TubeHistoryPageList uses it.
 */
package com.velbeno.gifshow.tube2.model.response

import com.google.gson.annotations.SerializedName
import com.velbeno.gifshow.retrofit.response.ListResponse
import com.velbeno.gifshow.retrofit.util.CursorUtils
import com.velbeno.gifshow.tube.TubeInfo

class TubeListResponse : ListResponse<TubeInfo> {
    @SerializedName("list")
    @JvmField
    var tubes: List<TubeInfo>? = null

    @SerializedName("pcursor")
    @JvmField
    var cursor: String? = null

    override fun getItems(): List<TubeInfo>? {
        return tubes
    }

    override fun hasMore(): Boolean {
        return CursorUtils.hasMore(cursor)
    }
}
