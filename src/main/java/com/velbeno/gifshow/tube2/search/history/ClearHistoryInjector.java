/*
 * Fills TubeClearHistoryPresenter's clickListener from the source's
 * "search_history_click_listener" entry, and nulls it on reset. SearchHistoryProvider backs that
 * entry with the fragment's searchHistoryDelegate.
 */
package com.velbeno.gifshow.tube2.search.history;

import com.smile.gifshow.annotation.inject.InjectHelper;
import com.smile.gifshow.annotation.inject.Injector;
import com.velbeno.gifshow.widget.search.SearchActionListener;

import java.util.HashSet;
import java.util.Set;

public final class ClearHistoryInjector implements Injector {

    private final Set<String> keyNames = new HashSet<>();
    private final Set<Class> typeNames = new HashSet<>();

    @Override
    public final void reset(Object target) {
        ((TubeClearHistoryPresenter) target).clickListener = null;
    }

    @Override
    public final void inject(Object target, Object source) {
        TubeClearHistoryPresenter presenter = (TubeClearHistoryPresenter) target;
        Object clickListener = InjectHelper.fetch(source, "search_history_click_listener");
        // A missing or null entry leaves the field as it was; reset() is what clears it between
        // binds.
        if (clickListener != null) {
            presenter.clickListener = (SearchActionListener) clickListener;
        }
    }

    public ClearHistoryInjector() {
        this.keyNames.add("search_history_click_listener");
    }
}
