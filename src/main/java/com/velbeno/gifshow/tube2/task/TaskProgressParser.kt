/*
 * Turns a URI's query parameters into a TaskProgress. parse gathers the token, event id and counts
 * into a TaskProgress.Builder. It copies the raw strings to the accepted fields only once both are
 * non-empty, then checks the counts. parseCount maps a missing or unparseable count to 0.
 */
package com.velbeno.gifshow.tube2.task

import android.net.Uri
import android.text.TextUtils

class TaskProgressParser {
    companion object {
        /**
         * Returns null unless the token and event id are present and the current count is below the target count.
         */
        fun parse(uri: Uri?): TaskProgress? {
            if (uri == null) return null
            val builder = TaskProgress.Builder()
            uri.getQueryParameter(TaskProgress.QUERY_PARAM_TASK_TOKEN)?.let {
                builder.rawToken = it
            }
            uri.getQueryParameter(TaskProgress.QUERY_PARAM_EVENT_ID)?.let {
                builder.rawEventId = it
            }
            builder.currentCount = parseCount(uri.getQueryParameter(TaskProgress.QUERY_PARAM_CURRENT_COUNT))
            builder.targetCount = parseCount(uri.getQueryParameter(TaskProgress.QUERY_PARAM_TARGET_COUNT))

            val valid = when {
                // An empty or absent token or event id decides the result before the counts are
                // compared.
                TextUtils.isEmpty(builder.rawToken) || TextUtils.isEmpty(builder.rawEventId) -> false
                else -> {
                    builder.rawToken?.let {
                        builder.token = it
                    }
                    builder.rawEventId?.let {
                        builder.eventId = it
                    }
                    when {
                        // For example, currentCount=3 and targetCount=5 gives a result, while 5
                        // and 5, or both counts missing (0 and 0), give null.
                        builder.currentCount < builder.targetCount -> true
                        else -> false
                    }
                }
            }
            return if (valid) {
                TaskProgress(builder.token, builder.eventId, builder.currentCount, builder.targetCount)
            } else {
                null
            }
        }

        private fun parseCount(count: String?): Int {
            return count.parseIntOrDefault()
        }

        private fun String?.parseIntOrDefault(default: Int = 0): Int {
            return when {
                this == null || TextUtils.isEmpty(this) -> default
                else -> try {
                    // Non-numeric or out-of-range text throws, and the catch falls back to the
                    // default.
                    Integer.parseInt(this)
                } catch (e: Exception) {
                    default
                }
            }
        }
    }
}
