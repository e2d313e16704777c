/*
 * Gson wrapper that maps the rankList key onto a single RankItemData, not onto a list.
 */
package com.velbeno.gifshow.tube2.model.response

import com.google.gson.annotations.SerializedName
import com.velbeno.gifshow.tube2.recommend.RankItemData

class RankResponse {
    @SerializedName("rankList")
    @JvmField
    var rankList: RankItemData? = null
}
