/*
 * Lets the binder read and replace DetailState.logger under StateLogger.class. set casts to
 * StateLogger, so a value of another type throws ClassCastException.
 */
package com.velbeno.gifshow.detail;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.gifshow.log.StateLogger;

final class StateLoggerAccessor extends Accessor {
  final DetailStateProvider provider;

  final DetailState state;

  StateLoggerAccessor(DetailStateProvider provider, DetailState state) {
    this.provider = provider;
    this.state = state;
  }

  @Override
  public final void set(Object object) {
    StateLogger value = (StateLogger) object;
    state.logger = value;
  }

  @Override
  public final Object get() {
    return state.logger;
  }
}
