/*
 * Holds one share option's icon, label and platform code. The no-argument constructor gives icon
 * 0, an empty label and code 0.
 */
package com.velbeno.gifshow.tube2.share

data class TubeShareThirdPlatformModel (val iconResId: Int, val text: String, private val platform: Int) {
    constructor(): this(0, "", 0)
    fun getPlatform() = platform

}
