/*
 * Keeps the items and the observers of a PageList; subclasses do the loading and report it through
 * observers.notifyStartLoading / notifyFinishLoading / notifyError.
 */
package com.velbeno.gifshow.pagelist;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class AbstractPageList<PAGE, MODEL> implements PageList<PAGE, MODEL> {

    protected final List<MODEL> items = new ArrayList<>();

    protected final Observers observers = new Observers();

    @Override
    public final void registerObserver(FetchListener listener) {
        this.observers.add(listener);
    }

    @Override
    public final void unregisterObserver(FetchListener listener) {
        this.observers.listeners.remove(listener);
    }

    @Override
    public List<MODEL> getItems() {
        return new ArrayList<>(this.items);
    }

    /**
     * The registered observers, notified in the order they were added. The list is copy-on-write, so
     * an observer may unregister itself inside a callback.
     */
    public static final class Observers {
        final List<FetchListener> listeners = new CopyOnWriteArrayList<>();

        void add(FetchListener listener) {
            if (listener != null && !this.listeners.contains(listener)) {
                this.listeners.add(listener);
            }
        }

        /** fromCache is not passed on: a start is the same for cache and network. */
        public void notifyStartLoading(boolean firstPage, boolean fromCache) {
            for (FetchListener listener : this.listeners) {
                listener.onStartLoading(firstPage);
            }
        }

        public void notifyFinishLoading(boolean firstPage, boolean fromCache) {
            for (FetchListener listener : this.listeners) {
                listener.onFinishLoading(firstPage, fromCache);
            }
        }

        public void notifyError(boolean firstPage, Throwable error) {
            for (FetchListener listener : this.listeners) {
                listener.onError(firstPage, error);
            }
        }
    }
}
