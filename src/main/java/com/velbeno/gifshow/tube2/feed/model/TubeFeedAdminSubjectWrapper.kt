/*
 * Subject block mapped by Gson; the pager adds it only when tubeList is non-null and non-empty.
 */
package com.velbeno.gifshow.tube2.feed.model

import com.google.gson.annotations.SerializedName
import com.velbeno.gifshow.tube.TubeInfo

data class TubeFeedAdminSubjectWrapper(
    @SerializedName("subjectName")
    var subjectName: String,

    @SerializedName("subjectId")
    var subjectId: Long,

    @SerializedName("tubeList")
    var tubeList: List<TubeInfo>?
)
