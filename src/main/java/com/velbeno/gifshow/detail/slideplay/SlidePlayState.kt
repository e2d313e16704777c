/*
 * A mutable holder for a slide-play position, URL array and count. Java code can reach the fields
 * directly through @JvmField or through the explicit setters.
 */
package com.velbeno.gifshow.detail.slideplay

import com.velbeno.gifshow.model.CDNUrl

class SlidePlayState {
    @JvmField
    var position: Int = 0

    @JvmField
    var urls: Array<CDNUrl>? = null

    @JvmField
    var count: Int = 0

    fun setUrls(urls: Array<CDNUrl>?) {
        this.urls = urls
    }

    fun setPosition(position: Int) {
        this.position = position
    }

    fun setCount(count: Int) {
        this.count = count
    }
}
