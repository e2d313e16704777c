/*
 * Requests one page of a subject's tubes from TubeApi, mapped through ResponseMapper, for the
 * paging list.
 */
package com.velbeno.gifshow.tube2.subject

import com.velbeno.gifshow.retrofit.page.PagedRequest
import com.velbeno.gifshow.tube.TubeInfo
import com.velbeno.gifshow.tube2.model.response.TubeListPageResponse
import com.velbeno.gifshow.tube2.network.TubeApi
import com.velbeno.retrofit.consumer.ResponseMapper
import com.velbeno.utility.singleton.SingletonManager
import io.reactivex.Observable

/** Pages through the tubes of the subject with subjectId. */
class SubjectTubesPageList(private val subjectId: Long) : PagedRequest<TubeListPageResponse, TubeInfo>() {

    override fun createRequest(): Observable<TubeListPageResponse> {
        // The first load, or one with no previous page, sends a null cursor; later loads continue
        // from the last page's cursor.
        val cursor = if (isFirstLoad() || page == null) null else page!!.cursor
        return SingletonManager.get(TubeApi::class.java)
            .fetchSubjectTubes(subjectId, cursor)
            .map(ResponseMapper())
    }
}
