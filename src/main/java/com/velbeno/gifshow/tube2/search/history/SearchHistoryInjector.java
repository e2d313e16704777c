/*
 * Fills a TubeSearchHistoryPresenter from an injection source and clears it on reset. The adapter,
 * host fragment, click listener and page list come from string keys, and each is set only when the
 * fetched value is non-null. The history entry is found by its SearchHistoryData type and is
 * required. The adapter position holder is set only when its key is present. The delete and click
 * listeners later read these fields from the presenter.
 */
package com.velbeno.gifshow.tube2.search.history;

import com.smile.gifshow.annotation.inject.InjectHelper;
import com.smile.gifshow.annotation.inject.InjectRef;
import com.smile.gifshow.annotation.inject.Injector;
import com.velbeno.gifshow.page.PageList;
import com.velbeno.gifshow.recycler.FragmentHost;
import com.velbeno.gifshow.recycler.RecyclerAdapter;
import com.velbeno.gifshow.widget.search.SearchActionListener;
import com.velbeno.gifshow.widget.search.SearchHistoryData;

import java.util.HashSet;
import java.util.Set;

public final class SearchHistoryInjector implements Injector {

    private final Set<String> keyNames = new HashSet<>();
    private final Set<Class> typeNames = new HashSet<>();

    @Override
    public final void reset(Object target) {
        TubeSearchHistoryPresenter presenter = (TubeSearchHistoryPresenter) target;
        // Clears every field that inject() can set, because inject() skips missing keys and would
        // otherwise leave values from the row's last bind.
        presenter.adapter = null;
        presenter.fragment = null;
        presenter.clickListener = null;
        presenter.pageList = null;
        presenter.history = null;
        presenter.adapterPosition = null;
    }

    @Override
    public final void inject(Object target, Object source) {
        TubeSearchHistoryPresenter presenter = (TubeSearchHistoryPresenter) target;
        Object obj = InjectHelper.fetch(source, "ADAPTER");
        if (obj != null) {
            presenter.adapter = (RecyclerAdapter) obj;
        }
        obj = InjectHelper.fetch(source, "FRAGMENT");
        if (obj != null) {
            presenter.fragment = (FragmentHost) obj;
        }
        obj = InjectHelper.fetch(source, "search_history_click_listener");
        if (obj != null) {
            presenter.clickListener = (SearchActionListener) obj;
        }
        obj = InjectHelper.fetch(source, "DETAIL_PAGE_LIST");
        if (obj != null) {
            presenter.pageList = (PageList) obj;
        }
        // The history entry is mandatory: when the source has none, IllegalArgumentException stops
        // injection and history is left unset.
        obj = InjectHelper.fetchByType(source, SearchHistoryData.class);
        if (obj == null) {
            throw new IllegalArgumentException("mSearchHistoryData \u4e0d\u80fd\u4e3a\u7a7a");
        }
        presenter.history = (SearchHistoryData) obj;
        // This is checked with contains rather than a null test, so a registered null still
        // replaces the holder.
        if (InjectHelper.contains(source, "ADAPTER_POSITION")) {
            presenter.adapterPosition = InjectHelper.fetchTyped(source, "ADAPTER_POSITION", InjectRef.class);
        }
    }

    /**
     * The key set lists the five string keys that inject() reads, and the type set lists the one
     * type it fetches by.
     */
    public SearchHistoryInjector() {
        this.keyNames.add("ADAPTER");
        this.keyNames.add("FRAGMENT");
        this.keyNames.add("search_history_click_listener");
        this.keyNames.add("DETAIL_PAGE_LIST");
        this.typeNames.add(SearchHistoryData.class);
        this.keyNames.add("ADAPTER_POSITION");
    }
}
