/*
 * Wraps one immutable Long in a single read-only property.
 */
package com.velbeno.gifshow.tube2.follow

class LongHolder(val value: Long)
