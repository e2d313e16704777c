/*
 * Gson-mapped profile payload that bundles the user with two tube lists, histories and
 * authorTubes. Each is a TubeListResponse with its own cursor.
 */
package com.velbeno.gifshow.tube2.model.response

import com.google.gson.annotations.SerializedName
import com.kuaishou.android.model.user.User

class UserProfileResponse {
    @SerializedName("userProfile")
    @JvmField
    var userProfile: User? = null

    @SerializedName("histories")
    @JvmField
    var histories: TubeListResponse? = null

    @SerializedName("authorTubes")
    @JvmField
    var authorTubes: TubeListResponse? = null
}
