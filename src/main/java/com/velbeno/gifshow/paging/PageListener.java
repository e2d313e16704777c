/*
 * Callbacks for paging events, all default no-ops, so an implementer overrides only the ones it
 * needs.
 */
package com.velbeno.gifshow.paging;

public interface PageListener {
    default void onFlag(boolean first) {
    }

    default void onError(boolean first, Throwable t) {
    }

    default void onFlags(boolean first, boolean fromCache) {
    }

    default void onRefresh(boolean refreshing) {
    }
}
