package com.velbeno.gifshow.tube2.model.response

import com.google.gson.annotations.SerializedName

/** Authors recommended on the follow tab. */
class FollowRecommendResponse {
    @SerializedName("followTabRecommendList")
    var followTabRecommendList: List<FollowRecommendItem> = emptyList()
}
