/*
 * Gson model for a page of users whose hasMore is decided by CursorUtils from the pcursor value.
 */
package com.velbeno.gifshow.tube2.model.response

import com.google.gson.annotations.SerializedName
import com.kuaishou.android.model.user.User
import com.velbeno.gifshow.retrofit.response.PagedResponse
import com.velbeno.gifshow.retrofit.util.CursorUtils

class FollowersPageResponse : PagedResponse<User> {
    @SerializedName("pcursor")
    var cursor: String? = null

    /**
     * Gson fills this from either the followlist or the fanslist key.
     */
    @SerializedName(value = "followlist", alternate = ["fanslist"])
    var followList: List<User>? = null

    override fun getItems(): List<User>? = followList

    override fun hasMore(): Boolean = CursorUtils.hasMore(cursor)
}
