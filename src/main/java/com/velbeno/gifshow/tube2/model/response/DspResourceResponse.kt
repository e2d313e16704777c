/*
 * Gson model with one string, left null when JSON omits it.
 */
package com.velbeno.gifshow.tube2.model.response

import com.google.gson.annotations.SerializedName

class DspResourceResponse {
    @SerializedName("dspResource")
    var dspResource: String? = null
}
