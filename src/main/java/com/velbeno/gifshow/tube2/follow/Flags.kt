/*
 * Holds one read-only enabled flag, exposed to Java as a plain field.
 */
package com.velbeno.gifshow.tube2.follow

class Flags(enabled: Boolean) {
    @JvmField
    val enabled: Boolean = enabled
}
