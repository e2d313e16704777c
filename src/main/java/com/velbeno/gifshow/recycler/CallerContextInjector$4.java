/*
 * Accessor for the DETAIL_PAGE_LIST key, over the context's pageList.
 */
package com.velbeno.gifshow.recycler;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.gifshow.page.PageList;

final class CallerContextInjector$4 extends Accessor {
    final CallerContextInjector outer;
    final PresenterViewHolder.CallerContext context;

    CallerContextInjector$4(CallerContextInjector outer, PresenterViewHolder.CallerContext context) {
        this.outer = outer;
        this.context = context;
    }

    @Override
    public final void set(Object target) {
        // Overwrites what bindItem set; the next bind with a page-list RecyclerFragment replaces it again.
        this.context.pageList = (PageList)target;
    }

    @Override
    public final Object get() {
        return this.context.pageList;
    }
}
