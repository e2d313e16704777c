/*
 * Declares an empty class in this package, with no fields, methods or behavior.
 */
package com.velbeno.gifshow.tube2.home

class TubeHomeMarker
