/*
 * Subject block mapped by Gson; the pager adds it only when tubeList is non-null and non-empty.
 */
package com.velbeno.gifshow.tube2.feed.model

import com.google.gson.annotations.SerializedName
import com.velbeno.gifshow.tube.TubeInfo

data class TubeFeedAdminSubjectWrapper(
    @SerializedName("subjectName")
    var title: String,

    @SerializedName("subjectId")
    var id: Long,

    @SerializedName("tubeList")
    var tubeList: List<TubeInfo>?
)
