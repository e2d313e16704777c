/*
 * Gson-mapped group of tasks; its name and description are private, so only the task list can be
 * read from outside.
 */
package com.eldero.spring.model

import com.google.gson.annotations.SerializedName

class TaskModule {
    @SerializedName("moduleName")
    private var moduleName: String = ""

    @SerializedName("moduleDesc")
    private var moduleDesc: String = ""

    @JvmField
    @SerializedName("tasks")
    var tasks: List<Task>? = null
}
