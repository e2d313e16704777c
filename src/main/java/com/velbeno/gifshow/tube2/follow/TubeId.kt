/*
 * Wraps a Long id; @JvmField exposes it to Java as a plain field.
 */
package com.velbeno.gifshow.tube2.follow

class TubeId(@JvmField val id: Long)
