/*
 * Paged list whose createRequest returns null, so its items come only from pages applied directly,
 * as in UserTubeFragment.showResponse.
 */
package com.velbeno.gifshow.tube2.profile.model

import com.velbeno.gifshow.model.response.TubeListResponse
import com.velbeno.gifshow.retrofit.page.PagedRequest
import com.velbeno.gifshow.tube.TubeInfo
import io.reactivex.Observable

class UserTubePageList : PagedRequest<TubeListResponse, TubeInfo>() {
    override fun createRequest(): Observable<TubeListResponse>? {
        return null
    }

}
