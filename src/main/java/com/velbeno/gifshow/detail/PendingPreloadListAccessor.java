/*
 * Lets the binder read and replace DetailState.pendingPreloadList. set casts to a raw List, so a
 * value of another type throws ClassCastException, and null is stored as is.
 */
package com.velbeno.gifshow.detail;

import com.smile.gifshow.annotation.provider.v2.Accessor;

import java.util.List;

final class PendingPreloadListAccessor extends Accessor {
  final DetailStateProvider provider;

  final DetailState state;

  PendingPreloadListAccessor(DetailStateProvider provider, DetailState state) {
    this.provider = provider;
    this.state = state;
  }

  @Override
  public final void set(Object object) {
    List value = (List) object;
    state.pendingPreloadList = value;
  }

  @Override
  public final Object get() {
    return state.pendingPreloadList;
  }
}
