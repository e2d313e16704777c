/*
 * Fetches history pages from the tube service. Follow-up loads pass the previous page's cursor,
 * while the first load passes none.
 */
package com.velbeno.gifshow.tube2.subject.history

import com.velbeno.gifshow.retrofit.page.PagedRequest
import com.velbeno.gifshow.tube2.model.response.SubjectHistoryPageResponse
import com.velbeno.gifshow.tube2.network.TubeApiHolder
import com.velbeno.retrofit.consumer.ResponseMapper
import io.reactivex.Observable

class HistoryPageList: PagedRequest<SubjectHistoryPageResponse, TubeSubjectHistoryModel>() {

    override fun createRequest(): Observable<SubjectHistoryPageResponse> {
        // Both the first load and a missing page send a null cursor, so a refresh restarts the
        // list instead of continuing it.
        val cursor = if (isFirstLoad() || page == null) null else page!!.cursor

        return TubeApiHolder.tubeService
            .getSubjectHistory(cursor)
            .map(ResponseMapper())
    }
}
