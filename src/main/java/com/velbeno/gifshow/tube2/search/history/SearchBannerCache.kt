/*
 * Keeps search banners in one shared static list. getBanners returns that same list, read-only.
 */
package com.velbeno.gifshow.tube2.search.history

class SearchBannerCache {
    companion object {
        @JvmField
        val banners: MutableList<SearchBanner> = ArrayList()

        @JvmStatic
        fun getBanners(): List<SearchBanner> {
            return banners
        }
    }
}
