package com.velbeno.gifshow.tube2.model.response

import com.google.gson.annotations.SerializedName
import com.kuaishou.android.model.user.User
import com.velbeno.gifshow.tube.TubeInfo

/** An author recommended on the follow tab, with some of their tubes. */
class FollowRecommendItem {
    @SerializedName("user")
    var user: User? = null

    @SerializedName("tubes")
    var tubes: List<TubeInfo>? = null
}
