/*
 * Contract for a paged list of models: load pages, refresh or invalidate, read items and the
 * current page, and register listeners; release defaults to doing nothing.
 */
package com.velbeno.gifshow.paging;

import androidx.annotation.MainThread;

import java.util.List;

public interface DataList<PAGE, MODEL> extends ListenerRegistry {
    @MainThread
    void addAll(List<MODEL> list);

    @MainThread
    void clear();

    List<MODEL> copyItems();

    MODEL getItem(int i);

    PAGE getPage();

    boolean hasMore();

    void invalidate();

    boolean isEmpty();

    void load();

    default void release() {
    }

    void refresh();

    int getCount();
}
