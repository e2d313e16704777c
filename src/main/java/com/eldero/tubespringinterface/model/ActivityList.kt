/*
 * Gson model wrapping the activityList array; getActivities returns null when absent.
 */
package com.eldero.tubespringinterface.model

import com.google.gson.annotations.SerializedName

class ActivityList {
    fun getActivities() = activities

    @SerializedName("activityList")
    private var activities: List<ActivityItem>? = null
}
