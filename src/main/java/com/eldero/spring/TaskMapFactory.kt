/*
 * Factory producing a fresh, empty ArrayMap from String keys to mutable Task lists.
 */
package com.eldero.spring

import androidx.collection.ArrayMap
import com.eldero.spring.model.Task

internal object TaskMapFactory : () -> ArrayMap<String, MutableList<Task>> {
    override fun invoke() = ArrayMap<String, MutableList<Task>>()
}
