/*
 * Serializable wrapper around one ranking, shown by RecommendAdapter as a rank row.
 */
package com.velbeno.gifshow.tube2.recommend

import java.io.Serializable

data class TubeRank(val rankList: RankItemData) : Serializable
