/*
 * Gson wrapper for one tube object under the tube key.
 */
package com.velbeno.gifshow.tube2.model.response

import com.google.gson.annotations.SerializedName
import com.velbeno.gifshow.tube.TubeInfo

class TubeResponse {
    @SerializedName("tube")
    val tube: TubeInfo? = null
}
