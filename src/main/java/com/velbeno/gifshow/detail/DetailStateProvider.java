/*
 * Exposes a DetailState to an AnnotationBinder. The provider found for DetailState runs first.
 * Then the pending preload list and the preload subject are bound under string keys, the logger
 * under StateLogger.class, and the state itself under DetailState.class.
 */
package com.velbeno.gifshow.detail;

import com.smile.gifshow.annotation.provider.v2.AnnotationBinder;
import com.smile.gifshow.annotation.provider.v2.AnnotationProvider;
import com.smile.gifshow.annotation.provider.v2.AnnotationProviders;
import com.velbeno.gifshow.log.StateLogger;

public final class DetailStateProvider implements AnnotationProvider<DetailState> {
  private AnnotationProvider provider;

  @Override
  public final void provide(final AnnotationBinder binder, final DetailState object) {
    final DetailState detailState = (DetailState) object;

    // provider is assigned only in resolve, so resolve must run before provide.
    provider.resolve().provide(binder, object);

    binder.bind("DETAIL_PENGING_PRELOAD_LIST", new PendingPreloadListAccessor(this, detailState));
    binder.bind("DETAIL_PRELOAD_EVENT", new PreloadEventAccessor(this, detailState));
    binder.bind(StateLogger.class, new StateLoggerAccessor(this, detailState));
    // An IllegalArgumentException from this bind is ignored, and the bindings made above stay in
    // place.
    try {
      binder.bind(DetailState.class, new DetailStateAccessor(this, detailState));
    } catch (IllegalArgumentException e) {

    }
  }

  @Override
  public final AnnotationProvider<DetailState> resolve() {
    // The lookup runs once; later calls reuse the cached provider.
    if (provider != null) {
      return this;
    }
    provider = AnnotationProviders.forClass(DetailState.class);
    return this;
  }
}
