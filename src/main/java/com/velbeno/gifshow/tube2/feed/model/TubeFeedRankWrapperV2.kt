/*
 * Gson reads the list from the ranks key; the pager skips the block when the list is null or
 * empty.
 */
package com.velbeno.gifshow.tube2.feed.model

import com.google.gson.annotations.SerializedName

data class TubeFeedRankWrapperV2(
    @SerializedName("ranks")
    var rankListV2: List<TubeRankModelV2>?

)
