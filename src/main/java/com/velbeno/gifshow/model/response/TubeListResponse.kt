/*
 * Gson-mapped page of tubes for PagedResponse: items come straight from the list field, which may
 * be null, and CursorUtils decides from pcursor whether another page exists.
 */
package com.velbeno.gifshow.model.response

import com.google.gson.annotations.SerializedName
import com.velbeno.gifshow.retrofit.response.PagedResponse
import com.velbeno.gifshow.retrofit.util.CursorUtils
import com.velbeno.gifshow.tube.TubeInfo

class TubeListResponse: PagedResponse<TubeInfo> {
    @SerializedName("pcursor")
    var pcursor: String? = null

    @SerializedName("list")
    var list: List<TubeInfo>? = null

    override fun getItems(): List<TubeInfo>? {
        return list
    }

    override fun hasMore(): Boolean {
        return CursorUtils.hasMore(pcursor)
    }
}
