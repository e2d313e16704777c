/*
 * Holds one banner's link, tracking ID and image URLs, all nullable and mutable.
 */
package com.velbeno.gifshow.tube2.widget.banner

import com.velbeno.gifshow.model.CDNUrl

data class BannerModel(
    var actionLink: String? = null,
    var trackID: String? = null,
    var imageUrls: Array<CDNUrl>? = null
)
