/*
 * Gson model of one activity entry, mapping the JSON keys id and uri.
 */
package com.eldero.tubespringinterface.model

import com.google.gson.annotations.SerializedName

class ActivityItem {
    @SerializedName("id")
    var activityId: Int = 0

    @SerializedName("uri")
    var activityUri: String = ""

    companion object
}
