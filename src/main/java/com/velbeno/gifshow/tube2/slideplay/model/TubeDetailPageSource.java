/*
 * Base for slide-play data sources. refresh only calls invalidate, hasMore is always true and load
 * does nothing, so paging happens only through the subclass's loadPrevious and loadNext, alongside
 * its status queries.
 */
package com.velbeno.gifshow.tube2.slideplay.model;

import com.velbeno.gifshow.pagelist.AbstractPageList;

public abstract class TubeDetailPageSource<PAGE, MODEL> extends AbstractPageList<PAGE, MODEL> {
    public TubeDetailPageSource() {
    }

    @Override
    public final void refresh() {
        this.invalidate();
    }

    @Override
    public final boolean hasMore() {
        return true;
    }

    @Override
    public final void load() {
    }

    public abstract boolean hasPrevious();

    public abstract void loadPrevious();

    public abstract boolean hasNext();

    public abstract void loadNext();

    public abstract boolean isLoading();

    public abstract boolean isForward();
}
