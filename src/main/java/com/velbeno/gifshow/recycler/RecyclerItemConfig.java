/*
 * Mutable holder that pairs a view type with a RecyclerFragment and an enabled flag.
 */
package com.velbeno.gifshow.recycler;

import androidx.annotation.NonNull;

public final class RecyclerItemConfig {
  public boolean enabled;

  public RecyclerFragment fragment;

  public int viewType;

  public RecyclerItemConfig(int viewType, @NonNull RecyclerFragment fragment) {
    // Items built with this constructor start disabled.
    this(viewType, fragment, false);
  }

  public RecyclerItemConfig(int viewType, @NonNull RecyclerFragment fragment, boolean enabled) {
    this.viewType = viewType;
    this.fragment = fragment;
    this.enabled = enabled;
  }
}
