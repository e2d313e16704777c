/*
 * Lets through only emissions equal to Boolean true; each value is cast, so the stream must emit
 * Booleans.
 */
package com.velbeno.gifshow.tube2.utils

import io.reactivex.functions.Predicate

internal class LoginResultFilter : Predicate<Any> {
    companion object {
        val INSTANCE = LoginResultFilter()
    }

    override fun test(t: Any): Boolean {
        return t as Boolean
    }
}
