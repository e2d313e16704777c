/*
 * Gson-mapped root holding the modules, which stay null when absent.
 */
package com.eldero.spring.model

import com.google.gson.annotations.SerializedName

class TaskModuleList {
    @JvmField
    @SerializedName("modules")
    var modules: List<TaskModule>? = null
}
