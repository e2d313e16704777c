/*
 * Mutable holder that pairs a view type with a RecyclerFragment and an enabled flag.
 */
package com.velbeno.gifshow.recycler;

import android.support.annotation.a_2;

public final class RecyclerItemConfig {
  public boolean enabled;

  public RecyclerFragment fragment;

  public int viewType;

  public RecyclerItemConfig(int viewType, @a_2 RecyclerFragment fragment) {
    // Items built with this constructor start disabled.
    this(viewType, fragment, false);
  }

  public RecyclerItemConfig(int viewType, @a_2 RecyclerFragment fragment, boolean enabled) {
    this.viewType = viewType;
    this.fragment = fragment;
    this.enabled = enabled;
  }
}
