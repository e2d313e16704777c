/*
 * List page over a pagelist.PageList, built on LoadingStateView: the subclass gives the adapter and
 * the page list, and may turn off pull-to-refresh (isRefreshEnabled) and load-more
 * (isLoadMoreEnabled, which follows isMoreEnabled). Load states go to the listener from
 * createRecyclerListener, by default the empty presenter from createEmptyPresenter. No load runs
 * while hasKeyword is false, and a view created while isNewDataShown is true keeps the data
 * already shown instead of loading it again.
 */
package com.velbeno.gifshow.recycler.binding;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velbeno.gifshow.pagelist.PageList;
import com.velbeno.gifshow.recycler.RecyclerAdapter;
import com.velbeno.gifshow.recycler.RecyclerListener;
import com.velbeno.gifshow.tube2.widget.LoadingStateView;

public abstract class ExtraItem<MODEL> extends LoadingStateView<MODEL> {
  /** True while onViewCreated runs, so its first load can be told from later ones. */
  private boolean creatingView;

  @Override
  public abstract RecyclerAdapter<MODEL> createAdapter();

  @Override
  public abstract PageList<?, MODEL> createPageList();

  @Nullable
  @Override
  public final RecyclerListener createListener() {
    return createRecyclerListener();
  }

  /** The listener of the load states; null shows no state views. */
  @Nullable
  public RecyclerListener createRecyclerListener() {
    return createEmptyPresenter();
  }

  /** The presenter showing the empty state; null shows none. */
  @Nullable
  public RecyclerListener createEmptyPresenter() {
    return null;
  }

  public boolean isMoreEnabled() {
    return true;
  }

  public boolean isLoadMoreEnabled() {
    return isMoreEnabled();
  }

  /** Whether the page has what its page list needs to load, such as a search keyword. */
  public boolean hasKeyword() {
    return true;
  }

  /** Whether the list already shows data handed to it, so a new view need not load it. */
  public boolean isNewDataShown() {
    return false;
  }

  /** The adapter made by createAdapter, which holds the items. */
  public RecyclerAdapter<MODEL> getOriginAdapter() {
    return getAdapter();
  }

  /** Loads the list again from its first page. */
  public void loadData() {
    refresh();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    creatingView = true;
    try {
      super.onViewCreated(view, savedInstanceState);
    } finally {
      creatingView = false;
    }
  }

  @Override
  public void setupScrollListener() {
    if (isLoadMoreEnabled()) {
      super.setupScrollListener();
    }
  }

  @Override
  public void refresh() {
    if (!hasKeyword() || (creatingView && isNewDataShown())) {
      return;
    }
    super.refresh();
  }
}
