package com.velbeno.gifshow.tube2.model.response

import com.google.gson.annotations.SerializedName
import com.velbeno.gifshow.tube2.search.history.SearchBanner

/** Start-up data: the hot search words. */
class StartupResponse {
    @SerializedName("searchHotKeyWords")
    var words: List<SearchBanner>? = null
}
