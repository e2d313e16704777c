/*
 * Gson-mapped reward with a name and a count, which defaults to zero.
 */
package com.eldero.spring.model

import com.google.gson.annotations.SerializedName

class Reward {
    @JvmField
    @SerializedName("rewardName")
    var rewardName: String? = null

    @JvmField
    @SerializedName("rewardCount")
    var rewardCount: Int = 0
}
