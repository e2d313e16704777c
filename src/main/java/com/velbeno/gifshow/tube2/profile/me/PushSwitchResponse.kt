/*
 * Holds the parsed push switch list. getItems returns switchList, and hasMore is always false, so
 * there is a single page.
 */
package com.velbeno.gifshow.tube2.profile.me

import com.google.gson.annotations.SerializedName
import com.velbeno.gifshow.retrofit.response.ListResponse

class PushSwitchResponse : ListResponse<PushSwitchModel>{

  override fun getItems(): MutableList<PushSwitchModel>? {
    return switchList
  }

  override fun hasMore() = false

  @SerializedName("switchList")
  var switchList : MutableList<PushSwitchModel>? = null
}
