/*
 * Holds the parts of one recycler screen in a single place: the host, its adapter, page list,
 * RecyclerView, header/footer wrapper adapter and root view. Only the host and its fragment are set by the
 * constructor. The other public fields stay null until a caller assigns them, and the getters
 * simply return whatever is stored at that moment.
 */
package com.velbeno.gifshow.recycler.helper;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.gifshow.log.period.PeriodLogger;
import com.velbeno.gifshow.paging.DataList;
import com.velbeno.gifshow.recycler.FragmentHost;
import com.velbeno.gifshow.recycler.widget.HeaderFooterAdapter;

@SuppressWarnings("unused")
public final class RecyclerContext<MODEL, F extends FragmentHost> {

  public final F host;
  /**
   * Despite the name, this field holds the adapter.
   */
  public com.velbeno.gifshow.recycler.RecyclerAdapter<MODEL> refreshHelper;
  public DataList<?, MODEL> dataSource;

  public RecyclerView recyclerView;
  public HeaderFooterAdapter wrapperAdapter;

  private final Fragment fragment;

  public View rootView;

  /**
   * Both the fragment and the host are fixed here; everything else is filled in later.
   */
  public RecyclerContext(@NonNull F host) {
    this.fragment = (Fragment) host.getFragment();
    this.host = host;
  }

  private final PeriodLogger periodLogger = new PeriodLogger<>();

  public final RecyclerView getRecyclerView() {
    return recyclerView;
  }

  public final HeaderFooterAdapter getEmptyView() {
    return wrapperAdapter;
  }

  public final com.velbeno.gifshow.recycler.RecyclerAdapter<MODEL> getRefreshHelper() {
    return refreshHelper;
  }
}
