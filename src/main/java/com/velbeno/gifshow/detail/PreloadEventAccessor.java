/*
 * Lets the binder read and replace DetailState.preloadEvents. Replacing it swaps the whole
 * subject, so observers subscribed to the old subject stop seeing new events.
 */
package com.velbeno.gifshow.detail;

import com.smile.gifshow.annotation.provider.v2.Accessor;

import io.reactivex.subjects.PublishSubject;

final class PreloadEventAccessor extends Accessor {
  final DetailStateProvider provider;

  final DetailState state;

  PreloadEventAccessor(DetailStateProvider provider, DetailState state) {
    this.provider = provider;
    this.state = state;
  }

  @Override
  public final void set(Object object) {
    PublishSubject value = (PublishSubject) object;
    state.preloadEvents = value;
  }

  @Override
  public final Object get() {
    return state.preloadEvents;
  }
}
