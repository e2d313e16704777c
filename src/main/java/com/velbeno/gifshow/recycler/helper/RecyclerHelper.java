/*
 * Declares an empty final class with no fields or methods.
 */
package com.velbeno.gifshow.recycler.helper;

public final class RecyclerHelper {
}
