/*
 * Loads follower pages from the tube service. It sends the previous page's cursor except on a
 * refresh or the first load, and it flags the first newFansCount loaded followers as new fans.
 */
package com.velbeno.gifshow.tube2.profile.follower

import com.kuaishou.android.model.user.User
import com.velbeno.gifshow.retrofit.page.BasePageList
import com.velbeno.gifshow.tube2.model.response.UserListResponse
import com.velbeno.gifshow.tube2.network.TubeApiHolder
import com.velbeno.retrofit.consumer.ResponseFunction
import io.reactivex.Observable

class FollowerPageList(
    private val newFansCount: Long = 0L
) : BasePageList<UserListResponse, User>() {
    override fun createRequest(): Observable<UserListResponse> {
        // For example, on the second load lastPage holds page one, so its cursor is sent; a
        // refresh sends null and starts again from the top.
        val pcursor = if (!shouldRefresh() && lastPage != null) {
            lastPage!!.cursor
        } else null
        return TubeApiHolder.tubeService
            .getUserFollowers(pcursor)
            .map(ResponseFunction())
    }

    override fun appendItems(response: UserListResponse, items: MutableList<User>?) {
        super.appendItems(response, items)
        // The first newFansCount followers in the list are the new ones.
        items?.forEachIndexed { index, user ->
            user.mIsNewFans = index < newFansCount
        }
    }

}
