/*
 * Gson-mapped task record. Only taskName, currentCount and activityUrl can be written from Kotlin,
 * and trigFollowTask relies on that when it raises currentCount. Counts default to zero when the
 * JSON leaves them out.
 */
package com.eldero.spring.model

import com.google.gson.annotations.SerializedName

class Task {
    @SerializedName("reward")
    val reward: Reward? = null

    @JvmField
    @SerializedName("taskName")
    var taskName: String? = null

    @SerializedName("status")
    val status: Int = 0

    @SerializedName("targetCount")
    val targetCount: Int = 0

    @JvmField
    @SerializedName("currentCount")
    var currentCount: Int = 0

    @SerializedName("bizTaskFlag")
    val bizTaskFlag: String? = null

    @JvmField
    @SerializedName("activityUrl")
    var activityUrl: String? = null

    @SerializedName("token")
    val token: String? = null
}
