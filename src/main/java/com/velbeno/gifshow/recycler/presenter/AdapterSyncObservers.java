/*
 * Declares a final class with no fields, methods or constructors of its own.
 */
package com.velbeno.gifshow.recycler.presenter;

public final class AdapterSyncObservers {
}
