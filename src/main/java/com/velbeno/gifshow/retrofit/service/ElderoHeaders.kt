/*
 * Extends the common request headers by adding fixed kpn and subBiz entries.
 */
package com.velbeno.gifshow.retrofit.service

class ElderoHeaders : CommonHeaders() {
    override fun getHeaders(): Map<String, String> {
        return super.getHeaders()!!.apply {
            put("kpn", "ELDERO")
            put("subBiz", "video")
        }
    }
}
