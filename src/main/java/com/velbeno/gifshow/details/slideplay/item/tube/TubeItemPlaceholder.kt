/*
 * Declares an empty class with no members or behaviour.
 */
package com.velbeno.gifshow.details.slideplay.item.tube

class TubeItemPlaceholder
