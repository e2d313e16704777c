/*
 * Loads pages of the users the current user follows. The first load sends a null cursor to start
 * from the beginning. Later loads send the cursor from the page held by PagedRequest.
 */
package com.velbeno.gifshow.tube2.profile.following

import com.kuaishou.android.model.user.User
import com.velbeno.gifshow.retrofit.page.PagedRequest
import com.velbeno.gifshow.tube2.model.response.UserListResponse
import com.velbeno.gifshow.tube2.network.TubeApiHolder
import com.velbeno.retrofit.consumer.ResponseMapper
import io.reactivex.Observable

class FollowingPageFetcher : PagedRequest<UserListResponse, User>() {

    override fun createRequest(): Observable<UserListResponse> {
        val cursor =
            if(isFirstLoad()) {
                null
            } else {
                // If no page is held, the cursor is also null, so the request repeats the first
                // page.
                getPage()?.cursor
            }
        return TubeApiHolder.tubeService.getUserFollowing(cursor).map(ResponseMapper())
    }
}
