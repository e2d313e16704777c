/*
 * Mutable holder for two optional FollowRecommendItem values and a page count starting at zero.
 */
package com.velbeno.gifshow.tube2.follow

import com.velbeno.gifshow.tube2.model.response.FollowRecommendItem

class FollowTabState {
    var primaryResponse: FollowRecommendItem? = null
    var secondaryResponse: FollowRecommendItem? = null
    var pageCount = 0
}
