/*
 * Factory producing a fresh, empty String-to-Long ArrayMap on each call.
 */
package com.eldero.spring

import androidx.collection.ArrayMap

internal object TimeMapFactory : () -> ArrayMap<String, Long> {
    override fun invoke() = ArrayMap<String, Long>()
}
