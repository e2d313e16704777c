/*
 * One long-atlas picture's CDN URLs and its pixel size, 0 when unknown.
 */
package com.velbeno.gifshow.tube2.slideplay.item.photo.presenter.longatlas

import com.velbeno.gifshow.model.CDNUrl

class AtlasItemModel {
    var urls: Array<CDNUrl>? = null
    var width = 0
    var height = 0
}
