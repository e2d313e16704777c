/*
 * Hands a SearchHistoryPresenter its history list and SearchActionListener, looked up by type, and
 * its FragmentHost and RecyclerAdapter, looked up under the names "FRAGMENT" and "ADAPTER". Each
 * value goes through the presenter's setter, and a value that is not found is skipped rather than
 * rejected.
 */
package com.velbeno.gifshow.tube2.search.history;

import com.smile.gifshow.annotation.injector.FieldInjector;
import com.smile.gifshow.annotation.injector.Injector;
import com.velbeno.gifshow.recycler.FragmentHost;
import com.velbeno.gifshow.recycler.RecyclerAdapter;
import com.velbeno.gifshow.widget.search.SearchActionListener;

import java.util.HashSet;
import java.util.Set;

/**
 * Injects the history list (optional), the history listener, the host fragment and the adapter into
 * a SearchHistoryPresenter. Its lateinit members cannot be set back to null, so reset clears only
 * the nullable history list.
 */
public final class SearchHistoryPresenterInjector implements FieldInjector {
  private final Set<String> keys = new HashSet<>();

  private final Set<Class> types = new HashSet<>();

  public SearchHistoryPresenterInjector() {
    types.add(SearchHistoryAdapter.SearchHistoryList.class);
    types.add(SearchActionListener.class);
    keys.add("FRAGMENT");
    keys.add("ADAPTER");
  }

  @Override
  public final void reset(Object target) {
    SearchHistoryPresenter presenter = (SearchHistoryPresenter) target;
    presenter.setHistoryList(null);
  }

  @Override
  public final void inject(Object target, Object source) {
    SearchHistoryPresenter presenter = (SearchHistoryPresenter) target;
    Object value;
    value = Injector.getByType(source, SearchHistoryAdapter.SearchHistoryList.class);
    // Every lookup follows this pattern, so inject never throws for a missing value: a source
    // without "ADAPTER", for example, leaves the presenter's adapter as it was.
    if (value != null) {
      presenter.setHistoryList((SearchHistoryAdapter.SearchHistoryList) value);
    }
    value = Injector.getByType(source, SearchActionListener.class);
    if (value != null) {
      presenter.setHistoryManager((SearchActionListener) value);
    }
    // Named lookups use the keys added in the constructor and cast to the declared types, so a
    // value of another class under "FRAGMENT" fails with ClassCastException.
    value = Injector.getByName(source, "FRAGMENT");
    if (value != null) {
      presenter.setHost((FragmentHost) value);
    }
    value = Injector.getByName(source, "ADAPTER");
    if (value != null) {
      presenter.setAdapter((RecyclerAdapter) value);
    }
  }
}
