/*
 * Gson-mapped response that bundles a user's profile with two paged tube lists, watch history and
 * authored tubes, each null when absent from the payload.
 */
package com.velbeno.gifshow.model.response

import com.google.gson.annotations.SerializedName
import com.kuaishou.android.model.user.User
import com.velbeno.gifshow.tube2.model.response.TubeListResponse

class UserTubeResponse {
    // 用户信息
    @SerializedName("userProfile")
    var userProfile: User? = null

    // 观看历史
    @SerializedName("histories")
    var histories: TubeListResponse? = null

    // 作品
    @SerializedName("authorTubes")
    var authorTubes: TubeListResponse? = null
}
