/*
 * A paged list of MODEL items loaded page by page (PAGE is the reply of one request). load fetches
 * the next page, invalidate makes the next load start over, refresh does both, and cancel drops a
 * request in flight. Observers hear each load through FetchListener.
 */
package com.velbeno.gifshow.pagelist;

import java.util.List;

public interface PageList<PAGE, MODEL> {

    void registerObserver(FetchListener listener);

    void unregisterObserver(FetchListener listener);

    /** @return a snapshot of the items */
    List<MODEL> getItems();

    /** @return the last page loaded, or null before the first one */
    PAGE getLatestPage();

    boolean hasMore();

    boolean isLoading();

    void load();

    void refresh();

    void invalidate();

    void cancel();
}
