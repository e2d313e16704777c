/*
 * Gson model for one cursor-paged page of subject history entries from the subjects key.
 */
package com.velbeno.gifshow.tube2.model.response

import com.google.gson.annotations.SerializedName
import com.velbeno.gifshow.retrofit.response.PagedResponse
import com.velbeno.gifshow.retrofit.util.CursorUtils
import com.velbeno.gifshow.tube2.subject.history.TubeSubjectHistoryModel

class SubjectHistoryPageResponse : PagedResponse<TubeSubjectHistoryModel> {
    @SerializedName("pcursor")
    var cursor: String? = null

    @SerializedName("subjects")
    var subjects: List<TubeSubjectHistoryModel>? = null

    override fun getItems(): List<TubeSubjectHistoryModel>? = subjects

    /**
     * Passes the raw pcursor, possibly null, to CursorUtils to decide whether another page exists.
     */
    override fun hasMore(): Boolean = CursorUtils.hasMore(cursor)
}
