/*
 * An AbstractPageList (paging) over replies that carry one page of items (PagedResponse). The
 * subclass builds the request in createRequest; by default onLoadItemFromResponse appends the
 * page's items (clearing the list first when the page starts it over), and another page follows
 * while the reply says it has more.
 */
package com.velbeno.gifshow.retrofit.page;

import com.velbeno.gifshow.paging.AbstractPageList;
import com.velbeno.gifshow.retrofit.response.PagedResponse;

import io.reactivex.Observable;

import java.util.List;

public abstract class PagedRequest<PAGE, MODEL> extends AbstractPageList<PAGE, MODEL> {

    protected abstract Observable<PAGE> createRequest();

    @Override
    public final Observable<PAGE> createPageSource() {
        return createRequest();
    }

    @Override
    public final void appendItems(PAGE page, List<MODEL> items) {
        onLoadItemFromResponse(page, items);
    }

    /** PAGE is expected to be a PagedResponse of MODEL. */
    @SuppressWarnings("unchecked")
    protected void onLoadItemFromResponse(PAGE page, List<MODEL> items) {
        if (isFirstLoad()) {
            items.clear();
        }
        List<MODEL> pageItems = ((PagedResponse<MODEL>) page).getItems();
        if (pageItems != null) {
            items.addAll(pageItems);
        }
    }

    @Override
    public boolean hasMoreAfter(PAGE page) {
        return ((PagedResponse<?>) page).hasMore();
    }
}
