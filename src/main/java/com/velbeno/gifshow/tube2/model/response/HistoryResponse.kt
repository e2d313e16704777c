/*
 * Gson wrapper whose histories field holds a nested, paged tube list response.
 */
package com.velbeno.gifshow.tube2.model.response

import com.google.gson.annotations.SerializedName

class HistoryResponse {
    @SerializedName("histories")
    @JvmField
    var histories: TubeListResponse? = null
}
