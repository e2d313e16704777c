/*
 * Serializable wrapper holding a list of tube feed items.
 */
package com.velbeno.gifshow.tube2.recommend

import com.velbeno.gifshow.tube2.model.response.TubeFeedItem
import java.io.Serializable

data class FeedData(val feeds : List<TubeFeedItem>) : Serializable
