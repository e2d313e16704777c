/*
 * Adds fixed kpn and subBiz headers on top of the base Eldero header map.
 */
package com.velbeno.gifshow.retrofit.config

class ElderoHeaderConfig : BaseElderoConfig() {
    override fun getHeaders(): MutableMap<String, String> {
        val headers = super.getHeaders()
        headers["kpn"] = "ELDERO"
        headers["subBiz"] = "video"
        return headers
    }
}
