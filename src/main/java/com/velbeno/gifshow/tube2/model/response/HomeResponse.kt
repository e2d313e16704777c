/*
 * Gson model holding search hot-keyword banners and popup window infos; each list stays null when
 * its key is absent.
 */
package com.velbeno.gifshow.tube2.model.response

import com.google.gson.annotations.SerializedName
import com.velbeno.gifshow.tube2.home.guide.PopupWindowsInfo
import com.velbeno.gifshow.tube2.search.history.SearchBanner

class HomeResponse {
    @SerializedName("searchHotKeyWords")
    var searchHotKeyWords: List<SearchBanner>? = null

    @SerializedName("popupWindows")
    var popupWindows: List<PopupWindowsInfo>? = null
}
