/*
 * Wraps a single read-only Boolean exposed as flag.
 */
package com.velbeno.gifshow.tube2.follow

class StateFlag(initState: Boolean) {
    // The constructor argument is ignored; the flag is always false.
    val flag: Boolean = false
}
