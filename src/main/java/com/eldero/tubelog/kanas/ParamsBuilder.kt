/*
 * Fluent builder that collects page parameters into one Bundle; each put method stores the value
 * and returns the builder for chaining.
 */
package com.eldero.tubelog.kanas

import android.os.Bundle

class ParamsBuilder {

    /**
     * build returns this same Bundle, not a copy, so a put after build changes the Bundle already
     * handed out.
     */
    private val bundle by lazy {
        Bundle()
    }

    fun putString2(key: String, value: String): ParamsBuilder {
        bundle.putString(key, value)
        return this
    }

    fun putBoolean2(key: String, value: Boolean): ParamsBuilder {
        bundle.putBoolean(key, value)
        return this
    }

    fun putInt2(key: String, value: Int): ParamsBuilder {
        bundle.putInt(key, value)
        return this
    }

    fun putString(key: String, value: String): ParamsBuilder = putString2(key, value)

    fun putBoolean(key: String, value: Boolean): ParamsBuilder = putBoolean2(key, value)

    fun putInt(key: String, value: Int): ParamsBuilder = putInt2(key, value)

    fun build(): Bundle {
        return bundle
    }
}
