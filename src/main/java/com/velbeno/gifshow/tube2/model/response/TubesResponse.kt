/*
 * Gson model listing TubeResponse wrappers under the tubes key with no cursor.
 */
package com.velbeno.gifshow.tube2.model.response

import com.google.gson.annotations.SerializedName
import com.velbeno.gifshow.retrofit.response.PagedResponse

class TubesResponse : PagedResponse<TubeResponse> {
    @SerializedName("tubes")
    val tubes: List<TubeResponse>? = null

    override fun getItems(): List<TubeResponse>? = tubes

    /**
     * Always false since no cursor is parsed.
     */
    override fun hasMore(): Boolean = false
}
