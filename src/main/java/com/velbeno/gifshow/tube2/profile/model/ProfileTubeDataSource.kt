/*
 * Page list for the profile tube list; createObservable supplies no request, and the fragment
 * hands it responses directly.
 */
package com.velbeno.gifshow.tube2.profile.model

import com.velbeno.gifshow.retrofit.pagelist.RetrofitPageList
import com.velbeno.gifshow.tube.TubeInfo
import com.velbeno.gifshow.tube2.model.response.TubeListResponse
import io.reactivex.Observable

class ProfileTubeDataSource : RetrofitPageList<TubeListResponse, TubeInfo>() {
    override fun createObservable(): Observable<TubeListResponse>? {
        return null
    }
}
