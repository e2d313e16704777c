/*
 * A Gson-mapped page of tubes. The items come from the "tubes" array, and whether a further page
 * exists is judged from the "pcursor" string.
 */
package com.velbeno.gifshow.details.model.response

import com.google.gson.annotations.SerializedName
import com.velbeno.gifshow.retrofit.response.PagedResponse
import com.velbeno.gifshow.retrofit.util.CursorUtils
import com.velbeno.gifshow.tube.TubeInfo

class TubeInfoPage : PagedResponse<TubeInfo> {

    @JvmField
    @SerializedName("pcursor")
    var pcursor: String? = null

    @JvmField
    @SerializedName("tubes")
    var tubes: List<TubeInfo>? = null

    override fun getItems(): List<TubeInfo>? {
        return tubes
    }

    override fun hasMore(): Boolean {
        // CursorUtils alone decides paging from the cursor, and a missing pcursor is passed to it
        // as null.
        return CursorUtils.hasMore(this.pcursor);
    }

}
