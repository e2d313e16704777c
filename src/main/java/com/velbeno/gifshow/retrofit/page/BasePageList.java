/*
 * A RetrofitPageList over replies that carry one page of items (PagedResponse). The subclass builds
 * the request; by default each page's items are appended (the list is cleared first when the page
 * starts it over) and another page follows while the reply says it has more.
 */
package com.velbeno.gifshow.retrofit.page;

import com.velbeno.gifshow.page.RetrofitPageList;
import com.velbeno.gifshow.retrofit.response.PagedResponse;

import java.util.List;

public abstract class BasePageList<PAGE extends PagedResponse<MODEL>, MODEL> extends RetrofitPageList<PAGE, MODEL> {

    @Override
    public void appendItems(PAGE page, List<MODEL> items) {
        if (shouldRefresh()) {
            items.clear();
        }
        if (page.getItems() != null) {
            items.addAll(page.getItems());
        }
    }

    @Override
    public boolean checkHasMore(PAGE page) {
        return page.hasMore();
    }
}
