/*
 * Serializable popup data: action url, cover image urls and id, which Gson fills from the JSON
 * keys actionUrl, coverUrl and id.
 */
package com.velbeno.gifshow.tube2.home.guide

import com.google.gson.annotations.SerializedName
import com.velbeno.gifshow.model.CDNUrl
import java.io.Serializable

class PopupWindowsInfo : Serializable {
    @JvmField
    @SerializedName("actionUrl")
    var mActionUrl: String? = null

    @JvmField
    @SerializedName("coverUrl")
    var mCoverUrl: Array<CDNUrl>? = null

    @JvmField
    @SerializedName("id")
    var mWindowsId: String? = null
}
