/*
 * Adds fixed "kpn" and "subBiz" entries on top of the base factory's common request parameters.
 */
package com.velbeno.gifshow.retrofit.client

class ElderoHeaderParams : BaseClientFactory() {
    override fun getCommonParams(): MutableMap<String, String> {
        val map = super.getCommonParams()
        map["kpn"] = "ELDERO"
        map["subBiz"] = "video"
        return map
    }
}
