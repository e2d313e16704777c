/*
 * Declares an event class with no fields, usable as a bare signal.
 */
package com.velbeno.gifshow.detail.event

class EmptyEvent
