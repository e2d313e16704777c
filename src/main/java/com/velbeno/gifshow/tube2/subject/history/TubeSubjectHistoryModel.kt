/*
 * Holds one history entry parsed from JSON: a subject name and its tubes, both nullable for
 * missing fields, plus a private id.
 */
package com.velbeno.gifshow.tube2.subject.history

import com.google.gson.annotations.SerializedName
import com.velbeno.gifshow.tube.TubeInfo

data class TubeSubjectHistoryModel(
    @SerializedName("subjectName")
    val subjectName: String?,
    @SerializedName("id")
    private val id: Long,
    @SerializedName("tubeList")
    @JvmField
    val tubeList: List<TubeInfo>?,
)
