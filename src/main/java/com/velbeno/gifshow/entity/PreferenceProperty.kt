/*
 * Property delegate that maps a Kotlin property onto one SharedPreferences key. Subclasses supply
 * the preferences, and getPreferences is called on every read and write, so switching the file
 * behind it redirects the property. Reads pick the getter from the runtime type of the default,
 * and writes pick the putter from the value, so a default of "" reads through getString. Any other
 * type throws IllegalArgumentException.
 */
package com.velbeno.gifshow.entity

import android.annotation.SuppressLint
import android.content.SharedPreferences
import kotlin.reflect.KProperty

abstract class PreferenceProperty<T>(private val key: String, private val default: T) {

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // 没有可用的 SharedPreferences 时直接返回默认值
        if (getPreferences() == null) {
            return default
        }
        return with(getPreferences()!!) {
            @Suppress("UNCHECKED_CAST")
            when (default) {
                is Long -> getLong(key, default)
                is String -> getString(key, default)
                is Int -> getInt(key, default)
                is Boolean -> getBoolean(key, default)
                is Float -> getFloat(key, default)
                else -> throw IllegalArgumentException("This type can be saved into Preferences")
            } as T
        }
    }

    @SuppressLint("CommitPrefEdits")
    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        // With no preferences the write is dropped silently; otherwise the change is committed
        // with the asynchronous apply.
        getPreferences()?.edit()?.run {
            when (value) {
                is Long -> putLong(key, value)
                is String -> putString(key, value)
                is Int -> putInt(key, value)
                is Boolean -> putBoolean(key, value)
                is Float -> putFloat(key, value)
                else -> throw IllegalArgumentException("This type can be saved into Preferences")
            }.apply()
        }
    }

    /**
     * The stored value, for holders that read and write the property directly instead of
     * delegating to it.
     */
    var value: T
        get() = getValue(null, this::value)
        set(newValue) = setValue(null, this::value, newValue)

    abstract fun getPreferences(): SharedPreferences?
}
