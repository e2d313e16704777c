/*
 * Wraps a TubeRankModelV2 found under the JSON key rankList and hands equality, hashing and
 * toString to it.
 */
package com.velbeno.gifshow.tube2.feed.model

import com.google.gson.annotations.SerializedName

class TubeRankWrapperV2 {
    @SerializedName("rankList")
    var rankModel: TubeRankModelV2? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is TubeRankWrapperV2) return false

        return rankModel == other.rankModel
    }

    /**
     * A null rankModel hashes to 0, matching any other empty wrapper.
     */
    override fun hashCode(): Int = rankModel.hashCode()

    override fun toString(): String {
        return "TubeRankWrapperV2(rankModel=$rankModel)"
    }

}
