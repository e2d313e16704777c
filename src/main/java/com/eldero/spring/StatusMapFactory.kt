/*
 * Factory producing a fresh, empty String-to-Int ArrayMap on each call.
 */
package com.eldero.spring

import androidx.collection.ArrayMap

internal object StatusMapFactory : () -> ArrayMap<String, Int> {
    override fun invoke() = ArrayMap<String, Int>()
}
