/*
 * Publishes a DetailState's pending preload list, preload event subject and logger on a
 * BindingTarget as read/write accessors, keyed by name or by class, plus a read accessor for the
 * state object itself. init() must run first, because bind() goes through the delegate provider
 * that init() fetches. The delegate binds its own entries for the same params before any of these
 * are added.
 */
package com.velbeno.gifshow.detail;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.smile.gifshow.annotation.provider.v2.BindingTarget;
import com.smile.gifshow.annotation.provider.v2.ObjectProvider;
import com.smile.gifshow.annotation.provider.v2.ProviderFactory;
import com.velbeno.gifshow.log.StateLogger;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

/**
 * Exposes DetailState fields to a BindingTarget by name and by class, after the delegate provider
 * has bound its own entries for the same params.
 */
public final class DetailPreloadProvider implements ObjectProvider {
  /**
   * Fetched once from ProviderFactory for DetailState by init() and null until then, so calling
   * bind() before init() fails on its first call through the delegate.
   */
  private ObjectProvider delegateProvider;

  @Override
  public final void bind(final BindingTarget bindingTarget, Object obj) {
    final DetailState params = (DetailState) obj;
    delegateProvider.init().bind(bindingTarget, params);
    // Each accessor reads and writes the live params fields, so a value set through the target
    // replaces the field on the DetailState itself.
    bindingTarget.putByName("DETAIL_PENGING_PRELOAD_LIST", new Accessor() {
      @Override
      public final void set(Object obj) {
        List list = (List) obj;
        params.pendingPreloadList = list;
      }

      @Override
      public final Object get() {
        return params.pendingPreloadList;
      }
    });
    bindingTarget.putByName("DETAIL_PRELOAD_EVENT", new Accessor() {
      @Override
      public final void set(Object obj) {
        PublishSubject publishSubject = (PublishSubject) obj;
        params.preloadEvents = publishSubject;
      }

      @Override
      public final Object get() {
        return params.preloadEvents;
      }
    });
    bindingTarget.putByClass(StateLogger.class, new Accessor() {
      @Override
      public final void set(Object obj) {
        StateLogger stateLogger = (StateLogger) obj;
        params.logger = stateLogger;
      }

      @Override
      public final Object get() {
        return params.logger;
      }
    });
    // If putByClass rejects the DetailState entry with IllegalArgumentException, the exception is
    // dropped and binding is treated as complete.
    try {
      bindingTarget.putByClass(DetailState.class, new Accessor() {
        @Override
        public final Object get() {
          return params;
        }
      });
    } catch (IllegalArgumentException unused) {
    }
  }

  @Override
  public final ObjectProvider<DetailState> init() {
    // Repeat calls keep the delegate fetched the first time and just return this.
    if (delegateProvider != null) {
      return this;
    }
    delegateProvider = ProviderFactory.getProvider(DetailState.class);
    return this;
  }
}
