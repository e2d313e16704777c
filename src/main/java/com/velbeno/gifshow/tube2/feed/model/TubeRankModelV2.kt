/*
 * Holds one ranking list read by Gson from JSON: title, rank rule, list id, update time, tubes and
 * a pcursor. Equality, hashing and toString each cover all six fields, so lists compare by value.
 */
package com.velbeno.gifshow.tube2.feed.model

import com.google.gson.annotations.SerializedName
import com.velbeno.gifshow.tube.TubeInfo

class TubeRankModelV2 {

    @SerializedName("title")
    var title: String? = null
    @SerializedName("rankRule")
    var rankRule: String? = null
    /**
     * Filled from the JSON key listId, not rankId.
     */
    @SerializedName("listId")
    var rankId: Int = 0
    @SerializedName("updateTime")
    var updateTime: Long = 0
    @SerializedName("tubes")
    var tubeList: List<TubeInfo>? = null
    @SerializedName("pcursor")
    private var pcursor: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is TubeRankModelV2) return false

        return title == other.title &&
                rankRule == other.rankRule &&
                rankId == other.rankId &&
                updateTime == other.updateTime &&
                tubeList == other.tubeList &&
                pcursor == other.pcursor
    }

    /**
     * Folds fields with multiplier 31 in declaration order; rankId adds as is, while null fields
     * add 0.
     */
    override fun hashCode(): Int =
        ((((title.hashCode() * 31 +
                rankRule.hashCode()) * 31 +
                rankId) * 31 +
                updateTime.hashCode()) * 31 +
                tubeList.hashCode()) * 31 +
                pcursor.hashCode()

    override fun toString(): String {
        return "TubeRankModelV2(title=$title, rankRule=$rankRule, rankId=$rankId, " +
                "updateTime=$updateTime, tubeList=$tubeList, pcursor=$pcursor)"
    }
}
