/*
 * Requests following-list pages from the tube service and maps each response through
 * ItemsExtractor to its user items.
 */
package com.velbeno.gifshow.tube2.profile.following

import com.kuaishou.android.model.user.User
import com.velbeno.gifshow.retrofit.page.BasePageList
import com.velbeno.gifshow.tube2.model.response.UserListResponse
import com.velbeno.gifshow.tube2.network.TubeApiHolder
import com.velbeno.retrofit.consumer.ItemsExtractor
import io.reactivex.Observable

class FollowingPageList : BasePageList<UserListResponse, User>() {
    override fun createRequest(): Observable<UserListResponse> {
        // The first page, or a request with no previous page, sends a null cursor. Later pages
        // pass the cursor of the last page received.
        val cursor = if (shouldRefresh() || lastPage == null) null else lastPage.cursor
        return TubeApiHolder.tubeService.getUserFollowing(cursor)
                .map(ItemsExtractor())
    }
}
