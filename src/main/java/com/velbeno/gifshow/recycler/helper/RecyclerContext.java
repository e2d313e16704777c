/*
 * Holds the parts of one recycler screen in a single place: the host, its adapter, page list,
 * RecyclerView, StateView and root view. Only the host and its fragment are set by the
 * constructor. The other public fields stay null until a caller assigns them, and the getters
 * simply return whatever is stored at that moment.
 */
package com.velbeno.gifshow.recycler.helper;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.gifshow.log.period.PeriodLogger;
import com.velbeno.gifshow.pagelist.PageList;
import com.velbeno.gifshow.recycler.RecyclerFragment;
import com.velbeno.gifshow.recycler.widget.StateView;

@SuppressWarnings("unused")
public final class RecyclerContext<MODEL, F extends RecyclerFragment> {

  public final RecyclerFragment host;
  /**
   * Despite the name, this field holds the adapter.
   */
  public com.velbeno.gifshow.recycler.RecyclerAdapter<MODEL> refreshController;
  public PageList<?, MODEL> dataSource;

  public RecyclerView recyclerView;
  public StateView widget;

  private final Fragment fragment;

  public View view;

  /**
   * Both the fragment and the host are fixed here; everything else is filled in later.
   */
  public RecyclerContext(@NonNull F host) {
    this.fragment = host.getFragment();
    this.host = host;
  }

  private final PeriodLogger periodLogger = new PeriodLogger<>();

  public final RecyclerView getRecyclerView() {
    return recyclerView;
  }

  public final StateView getWidget() {
    return widget;
  }

  public final com.velbeno.gifshow.recycler.RecyclerAdapter<MODEL> getRefreshController() {
    return refreshController;
  }
}
