/*
 * Gson-mapped page of users for follow and fan lists, paged by the pcursor string.
 */
package com.velbeno.gifshow.tube2.model.response

import com.google.gson.annotations.SerializedName
import com.kuaishou.android.model.user.User
import com.velbeno.gifshow.retrofit.response.ListResponse
import com.velbeno.gifshow.retrofit.util.CursorUtils

class UserListResponse : ListResponse<User> {
    /**
     * Gson fills users from either followlist or fanslist, so one class serves both payloads.
     */
    @SerializedName("followlist", alternate = arrayOf("fanslist"))
    @JvmField
    var users: List<User>? = null

    @SerializedName("pcursor")
    @JvmField
    var cursor: String? = null

    override fun getItems(): List<User>? {
        return users
    }

    override fun hasMore(): Boolean {
        return CursorUtils.hasMore(cursor)
    }

    fun getCursor(): String? {
        return cursor
    }
}
