/*
 * Defines a paged list that listeners can observe. load fetches the next page, invalidate makes
 * the next load start over, and refresh does both. getLastPage, hasMore and getItems report the
 * state, while clear, remove and addAll edit the local items.
 */
package com.velbeno.gifshow.page;

import java.util.List;

public interface PageList<PAGE, MODEL> extends ListenerRegistry
{
    /**
     * @return the last {@link PAGE} loaded
     */
    PAGE getLastPage();

    /**
     * @return whether there is more
     */
    boolean hasMore();

    /**
     * refresh from beginning
     */
    void refresh();

    /**
     * @return empty or not
     */
    boolean isEmpty();

    /**
     * @return a snapshot of items
     */
    List<MODEL> getItems();

    /**
     * load next page
     */
    void load();

    /**
     * clear local {@link #getItems()}
     */
    void clear();

    /**
     * remove an item from {@link #getItems()}
     */
    boolean remove(MODEL item);

    /**
     * add to the end of {@link #getItems()}
     */
    void addAll(List<MODEL> items);

    /**
     * mark the list to be loaded from the beginning on the next load
     */
    void invalidate();
}
