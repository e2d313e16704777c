package com.velbeno.gifshow.recycler.page;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.gifshow.recycler.widget.HeaderFooterAdapter;

/**
 * The adapter a page list fragment gives its RecyclerView: the item adapter wrapped with the
 * header and footer rows.
 */
public class RecyclerLayout extends HeaderFooterAdapter {

  public RecyclerLayout(@NonNull RecyclerView.Adapter adapter) {
    super(adapter);
  }

  /** Shows this adapter's rows in the given RecyclerView. */
  public void attach(@NonNull RecyclerView recyclerView) {
    recyclerView.setAdapter(this);
  }

  /** Whether a divider belongs after the row at position: only between two item rows. */
  public boolean needsDivider(int position) {
    int index = position - getHeaderCount();
    return index >= 0 && index < wrappedAdapter.getItemCount() - 1;
  }
}
