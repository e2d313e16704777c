package com.velbeno.gifshow.tube2.model.response

import com.google.gson.annotations.SerializedName
import com.velbeno.gifshow.tube2.recommend.RankItemData

/** The rank board: one ranked list of tubes and when it was computed. */
class TubeFeedRankResponse {
    @SerializedName("rankList")
    var rankModel: RankItemData? = null
}
