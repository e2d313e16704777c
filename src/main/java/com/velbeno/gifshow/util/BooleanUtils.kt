package com.velbeno.gifshow.util

object BooleanUtils {
    /** A null value counts as false. */
    @JvmStatic
    fun isTrue(value: Boolean?): Boolean = value == true
}
