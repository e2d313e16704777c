/*
 * Gson model of one push switch. It holds a type and a status, and counts as opened only when the
 * status is 1.
 */
package com.velbeno.gifshow.tube2.profile.me

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PushSwitchModel : Serializable {

    @SerializedName("pushSwitchType")
    var pushSwitchType: Int = 0
        private set

    @SerializedName("pushSwitchStatus")
    private val pushSwitchStatus: Int? = 1

    fun switchOpened() : Boolean {
        return pushSwitchStatus == 1
    }
}
