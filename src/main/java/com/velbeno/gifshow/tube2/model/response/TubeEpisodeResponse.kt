/*
 * Gson-mapped page of video feeds used for paged loading. Items come from videos, and paging
 * continues while the server's pcursor says so.
 */
package com.velbeno.gifshow.tube2.model.response

import com.google.gson.annotations.SerializedName
import com.kuaishou.android.model.feed.VideoFeed
import com.velbeno.gifshow.retrofit.response.ListResponse
import com.velbeno.gifshow.retrofit.util.CursorUtils
import java.io.Serializable

class TubeEpisodeResponse : ListResponse<VideoFeed>, Serializable {
    var videos: List<VideoFeed>? = null

    @SerializedName("pcursor")
    @JvmField
    var cursor: String? = null

    override fun getItems(): List<VideoFeed>? {
        return videos
    }

    /**
     * Paging state lives only in the pcursor string, and CursorUtils decides from it whether
     * another page exists.
     */
    override fun hasMore(): Boolean {
        return CursorUtils.hasMore(cursor)
    }

    fun getCursor(): String? {
        return cursor
    }
}
