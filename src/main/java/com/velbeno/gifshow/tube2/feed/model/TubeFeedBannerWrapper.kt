/*
 * Holds a feed block's banners; the pager drops the block when the list is empty.
 */
package com.velbeno.gifshow.tube2.feed.model

import com.velbeno.gifshow.model.response.CreationMusicResponse
import java.io.Serializable

data class TubeFeedBannerWrapper(
    val banners: List<CreationMusicResponse.Banner>
) : Serializable
