/*
 * Keeps a duplicate-free list of page listeners and forwards each kind of event to every
 * registered listener in the order they were added.
 */
package com.velbeno.gifshow.paging;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerDispatcher implements ListenerRegistry {
    private boolean suspended;
    /**
     * Copy-on-write storage lets a listener add or remove listeners during dispatch; each loop
     * iterates the list as it stood when the loop began.
     */
    final List<PageListener> listeners = new CopyOnWriteArrayList();

    @Override
    public final void addListener(PageListener listener) {
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    @Override
    public final void removeListener(PageListener listener) {
        this.listeners.remove(listener);
    }

    public final void dispatchFlags(boolean first, boolean fromCache) {
        for (PageListener listener : this.listeners) {
            listener.onFlags(first, fromCache);
        }
    }

    /**
     * Only first reaches the listeners through onFlag; the fromCache argument is not passed on.
     */
    public final void dispatchFirstFlag(boolean first, boolean fromCache) {
        for (PageListener listener : this.listeners) {
            listener.onFlag(first);
        }
    }

    public final void dispatchRefreshing(boolean refreshing) {
        // Refreshing events are dropped while suspended is true; it starts false.
        if (!this.suspended) {
            for (PageListener listener : this.listeners) {
                listener.onRefresh(refreshing);
            }
        }
    }

    public final void dispatchError(boolean first, Throwable t) {
        for (PageListener listener : this.listeners) {
            listener.onError(first, t);
        }
    }
}
