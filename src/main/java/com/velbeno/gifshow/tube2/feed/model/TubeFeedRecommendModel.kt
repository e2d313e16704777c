/*
 * Holds one page of a recommended tube feed read by Gson from JSON: title, llsid, tubes, channel
 * id and pcursor, plus a position; equality, hashing and toString cover all but position.
 */
package com.velbeno.gifshow.tube2.feed.model

import com.google.gson.annotations.SerializedName
import com.velbeno.gifshow.tube.TubeInfo

class TubeFeedRecommendModel {
    @SerializedName("title")
    var title: String? = null
    @SerializedName("llsid")
    var llsid: String? = null
    @SerializedName("tubes")
    var feedList: MutableList<TubeInfo>? = null
    @SerializedName("channelId")
    private var channelId = 0
    /**
     * Left out of equals, hashCode and toString, so models differing only here are equal.
     */
    var position = 0
    @SerializedName("pcursor")
    var pcursor: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is TubeFeedRecommendModel) return false

        return title == other.title &&
                llsid == other.llsid &&
                feedList == other.feedList &&
                channelId == other.channelId &&
                pcursor == other.pcursor
    }

    /**
     * Null fields hash as 0, so an empty model with channelId 0 hashes to 0.
     */
    override fun hashCode(): Int =
        (((title.hashCode() * 31 +
                llsid.hashCode()) * 31 +
                feedList.hashCode()) * 31 +
                channelId) * 31 +
                pcursor.hashCode()

    override fun toString(): String {
        return "TubeFeedRecommendModel(title=$title, llsid=$llsid, feedList=$feedList, channelId=$channelId, pcursor=$pcursor)"
    }
}
