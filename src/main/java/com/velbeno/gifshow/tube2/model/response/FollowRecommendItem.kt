package com.velbeno.gifshow.tube2.model.response

import com.google.gson.annotations.SerializedName
import com.velbeno.gifshow.tube.TubeInfo

/** One tube of the follow tab (followed feed or recommendations); the cards show two per row. */
class FollowRecommendItem {
    @SerializedName("tube")
    var tubeInfo: TubeInfo? = null
}
