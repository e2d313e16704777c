/*
 * Gson reads these from the tubes key, and the pager adds the tubes one by one.
 */
package com.velbeno.gifshow.tube2.feed.model

import com.google.gson.annotations.SerializedName
import com.velbeno.gifshow.tube.TubeInfo
import java.io.Serializable

data class TubeFeedTubeWrapperV2(
    @SerializedName("tubes")
    val tubeList: List<TubeInfo>
) : Serializable
