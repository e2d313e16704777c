/*
 * Wraps a list of feed items as one serializable value.
 */
package com.velbeno.gifshow.tube2.feed.model

import com.velbeno.gifshow.tube2.model.response.TubeFeedItem
import java.io.Serializable

data class TubeFeedTubeWrapper(
    val feeds: List<TubeFeedItem>
) : Serializable
