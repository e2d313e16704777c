package com.velbeno.gifshow.tube2.model.response

import com.google.gson.annotations.SerializedName
import com.velbeno.gifshow.tube2.recommend.RankItemData

/** The rank board as TubeApi2 reads it. */
class RankListResponse {
    @SerializedName("rankList")
    var rankList: RankItemData? = null
}
