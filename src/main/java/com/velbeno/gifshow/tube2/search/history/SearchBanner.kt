/*
 * Holds one search banner parsed by Gson. Each field is filled from the JSON key named in its
 * SerializedName annotation and stays null when that key is absent.
 */
package com.velbeno.gifshow.tube2.search.history

import com.google.gson.annotations.SerializedName

class SearchBanner {
    @JvmField
    @SerializedName("title")
    var title:String? = null
    @JvmField
    @SerializedName("subscriptType")
    var subscriptType:String? = null
    @JvmField
    @SerializedName("subscriptContent")
    var subscriptContent:String? = null
    @JvmField
    @SerializedName("actionType")
    var actionType:String? = null
    @JvmField
    @SerializedName("actionUrl")
    var actionUrl:String? = null
    @JvmField
    @SerializedName("id")
    var id:String? = null
}
