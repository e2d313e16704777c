/*
 * Binds the DetailState instance itself. Only get is overridden here, and it returns the same
 * instance on every call.
 */
package com.velbeno.gifshow.detail;

import com.smile.gifshow.annotation.provider.v2.Accessor;

final class DetailStateAccessor extends Accessor {
  final DetailStateProvider provider;

  final DetailState state;

  DetailStateAccessor(DetailStateProvider provider, DetailState state) {
    this.provider = provider;
    this.state = state;
  }

  @Override
  public final Object get() {
    return state;
  }
}
