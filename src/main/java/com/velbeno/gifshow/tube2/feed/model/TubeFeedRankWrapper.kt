/*
 * Gson-mapped wrapper around one ranking block, read from the rankList key.
 */
package com.velbeno.gifshow.tube2.feed.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TubeFeedRankWrapper(
    @SerializedName("rankList")
    val rankList: TubeFeedRankModel
) : Serializable
