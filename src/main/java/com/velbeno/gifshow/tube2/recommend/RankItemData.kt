/*
 * Serializable record of one ranking: a title, its tubes and an update time.
 */
package com.velbeno.gifshow.tube2.recommend

import com.velbeno.gifshow.tube2.model.response.TubeFeedItem
import java.io.Serializable

data class RankItemData(val title: String, val tubeList: List<TubeFeedItem>, val updateTime: Long) : Serializable
