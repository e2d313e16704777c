/*
 * Adapter base backed by a caller-supplied list that it keeps by reference, so later changes to
 * that list show in getCount and getItem.
 */
package com.velbeno.gifshow.adapter;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public abstract class ListBaseAdapter<T> extends SafeBaseAdapter {
  List<T> items = new ArrayList<>();

  public ListBaseAdapter(@NonNull List<T> items) {
    if (items == null) {
      throw new IllegalArgumentException("don't pass null in");
    }
    this.items = items;
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public T getItem(int position) {
    // Out-of-range positions return null instead of throwing.
    if (position >= 0 && position < items.size()) {
      return items.get(position);
    }
    return null;
  }
}
