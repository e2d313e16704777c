/*
 * Base for data lists that keeps the models in one list and notifies listeners through a
 * dispatcher. Clear sends refreshing true and additions send refreshing false. Removing a listener
 * that leaves none releases the list.
 */
package com.velbeno.gifshow.paging;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDataList<PAGE, MODEL> implements DataList<PAGE, MODEL> {
    /**
     * Subclasses append to this list directly; copyItems hands out a separate snapshot of it.
     */
    protected final List<MODEL> items = new ArrayList();
    protected final ListenerDispatcher listeners = new ListenerDispatcher();

    @Override
    public final void addListener(@NonNull PageListener listener) {
        this.listeners.addListener(listener);
    }

    @Override
    public final void removeListener(PageListener listener) {
        this.listeners.removeListener(listener);
        // Runs after every removal that leaves no listeners, even one removing a listener that was
        // never added.
        if (this.listeners.listeners.isEmpty()) {
            release();
        }
    }

    @Override
    public final void clear() {
        this.items.clear();
        this.listeners.dispatchRefreshing(true);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final boolean isEmpty() {
        return this.items.isEmpty();
    }

    @Override
    public final List<MODEL> copyItems() {
        List<MODEL> copy = new ArrayList(this.items.size());
        copy.addAll(this.items);
        return copy;
    }

    public final void addItem(MODEL item) {
        this.items.add(item);
        this.listeners.dispatchRefreshing(false);
    }

    @Override
    public final void addAll(List<MODEL> models) {
        this.items.addAll(models);
        this.listeners.dispatchRefreshing(false);
    }

    @Override
    public MODEL getItem(int index) {
        return this.items.get(index);
    }
}
