/*
 * A PageListBase over PagedResponse pages. The subclass gives the request in createObservable (null
 * fetches nothing, for lists whose pages are handed in through handleResponse). Each page adds its
 * valid items, after clearing the list when it is the first page of a refresh; onResponse then sees
 * the page and the whole list.
 */
package com.velbeno.gifshow.retrofit.pagelist;

import com.velbeno.gifshow.pagelist.PageListBase;
import com.velbeno.gifshow.retrofit.response.PagedResponse;

import java.util.List;

import io.reactivex.Observable;

public abstract class RetrofitPageList<PAGE extends PagedResponse<MODEL>, MODEL> extends PageListBase<PAGE, MODEL> {

    public Observable<PAGE> createObservable() {
        return null;
    }

    @Override
    public Observable<PAGE> createRequest() {
        return createObservable();
    }

    @Override
    public final void fillItems(PAGE page, List<MODEL> items) {
        handleResponse(page, items);
    }

    public void handleResponse(PAGE page, List<MODEL> items) {
        if (isRefreshing()) {
            items.clear();
        }
        List<MODEL> pageItems = page == null ? null : page.getItems();
        if (pageItems != null) {
            for (MODEL item : pageItems) {
                if (isValidItem(item)) {
                    items.add(item);
                }
            }
        }
        onResponse(page, items);
    }

    public void onResponse(PAGE page, List<MODEL> items) {
    }

    public boolean isValidItem(MODEL item) {
        return item != null;
    }

    @Override
    public boolean hasMore(PAGE page) {
        return page.hasMore();
    }

    /** True while the page being filled is the first one (before any page, or after invalidate). */
    public final boolean isRefreshing() {
        return isFirstPage();
    }
}
