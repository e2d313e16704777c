package com.velbeno.gifshow.recycler;

import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.gifshow.paging.DataList;
import com.velbeno.gifshow.recycler.widget.HeaderFooterAdapter;
import com.velbeno.gifshow.tips.StateViewContainer;

/**
 * A screen holding a paged list: its RecyclerView, the adapter of the items, the header/footer
 * adapter the RecyclerView shows, the page list feeding it and the container for state tips.
 */
public interface RecyclerContainer<MODEL> {
  RecyclerView getRecyclerView();

  RecyclerAdapter<MODEL> getAdapter();

  HeaderFooterAdapter getHeaderFooterAdapter();

  DataList<?, MODEL> getPageList();

  StateViewContainer getStateViewContainer();
}
