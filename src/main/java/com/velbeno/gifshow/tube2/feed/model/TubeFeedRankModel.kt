/*
 * Gson-mapped ranking block with a title, its feed items and an update time; the pager checks only
 * that tubeList is non-empty.
 */
package com.velbeno.gifshow.tube2.feed.model

import com.google.gson.annotations.SerializedName
import com.velbeno.gifshow.tube2.model.response.TubeFeedItem
import java.io.Serializable

data class TubeFeedRankModel(
    @SerializedName("title")
    val title: String,
    @SerializedName("tubeList")
    val tubeList: List<TubeFeedItem>,
    @SerializedName("updateTime")
    val updateTime: Long
) : Serializable
