/*
 * Gson maps the reply's "userProfile" object to user, which stays null when missing.
 */
package com.velbeno.gifshow.tube2.model.response

import com.google.gson.annotations.SerializedName
import com.kuaishou.android.model.user.User

/** One user's profile. */
class ProfileResponse {
    @SerializedName("userProfile")
    var user: User? = null
}
