/*
 * Channel block whose tubes come from the tubeViews key; the pager keeps it only when that list
 * has entries.
 */
package com.velbeno.gifshow.tube2.feed.model

import com.google.gson.annotations.SerializedName
import com.velbeno.gifshow.tube.TubeInfo

data class TubeFeedChannelWrapper(

    @JvmField
    @SerializedName("channelId")
    var channelId: String? = "",

    @SerializedName("channelName")
    var channelName: String,

    @SerializedName("title")
    var title: String,

    @SerializedName("pcursor")
    var pcursor: String,

    @SerializedName("tubeViews")
    var tubeList: List<TubeInfo>?,

)
