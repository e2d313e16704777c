/*
 * Hears the loads of a PageList. firstPage is true when the load starts the list over (first page or
 * refresh); fromCache is true when the page came from a cache. Every callback does nothing by
 * default, so listeners override only what they need.
 */
package com.velbeno.gifshow.pagelist;

public interface FetchListener {

    /** A page request is about to start. */
    default void onStartLoading(boolean firstPage) {
    }

    /** A page has been loaded and its items added. */
    default void onFinishLoading(boolean firstPage, boolean fromCache) {
    }

    /** A page request failed. */
    default void onError(boolean firstPage, Throwable error) {
    }

    /** The items changed outside a load; isEmpty tells whether the list is now empty. */
    default void onDataChanged(boolean isEmpty) {
    }
}
