/*
 * Gives a HotWordListView the SearchKeywordListener that the source object exposes under the name
 * search_history_click_listener, and clears it on reset.
 */
package com.velbeno.gifshow.tube2.search.history;

import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.widget.search.SearchKeywordListener;

import java.util.HashSet;
import java.util.Set;

public final class SearchHistoryClickListenerInjector implements Injector {
    private final Set<String> keys = new HashSet();
    private final Set<Class> types = new HashSet();

    public SearchHistoryClickListenerInjector() {
        this.keys.add("search_history_click_listener");
    }

    @Override
    public final void reset(Object target) {
        ((HotWordListView) target).keywordListener = null;
    }

    @Override
    public final void inject(Object target, Object source) {
        HotWordListView hotWordListView = (HotWordListView) target;
        Object byName = MemberResolverFacade.getByName(source, "search_history_click_listener");
        // The listener is optional: a null lookup leaves any existing listener in place, while an
        // object of another type would fail the cast with ClassCastException.
        if (byName != null) {
            hotWordListView.keywordListener = (SearchKeywordListener) byName;
        }
    }
}
