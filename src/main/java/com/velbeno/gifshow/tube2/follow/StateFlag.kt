/*
 * Wraps a single read-only Boolean exposed as flag.
 */
package com.velbeno.gifshow.tube2.follow

class StateFlag(initState: Boolean) {
    val flag: Boolean = initState
}
