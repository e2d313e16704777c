/*
 * Marks a tube for horizontal display; it ends the pager's count of trailing tubes.
 */
package com.velbeno.gifshow.tube2.feed.model

import com.velbeno.gifshow.tube.TubeInfo

data class TubeFeedHorizontalTubeWrapper(
    @JvmField
    val tubeInfo: TubeInfo
)
