package com.velbeno.gifshow.detail;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.smile.gifshow.annotation.provider.v2.BindingTarget;
import com.smile.gifshow.annotation.provider.v2.ObjectProvider;
import com.smile.gifshow.annotation.provider.v2.ProviderFactory;
import com.velbeno.gifshow.log.StateLogger;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

/**
 * Exposes DetailParams fields to a BindingTarget by name and by class, after the delegate provider
 * has bound its own entries for the same params.
 */
public final class DetailPreloadProvider implements ObjectProvider {
  private ObjectProvider delegateProvider;

  @Override
  public final void bind(final BindingTarget bindingTarget, Object obj) {
    final DetailParams params = (DetailParams) obj;
    // init() fetches the delegate on first use, so bind works even if init was not called first.
    delegateProvider.init().bind(bindingTarget, params);
    // The key is matched as an exact string, spelling included, so readers must use this same
    // text.
    bindingTarget.putByName("DETAIL_PENGING_PRELOAD_LIST", new Accessor() {
      @Override
      public final void set(Object obj) {
        List list = (List) obj;
        params.mPendingPreloadList = list;
      }

      @Override
      public final Object get() {
        return params.mPendingPreloadList;
      }
    });
    bindingTarget.putByName("DETAIL_PRELOAD_EVENT", new Accessor() {
      @Override
      public final void set(Object obj) {
        PublishSubject publishSubject = (PublishSubject) obj;
        params.mPreloadEvent = publishSubject;
      }

      @Override
      public final Object get() {
        return params.mPreloadEvent;
      }
    });
    bindingTarget.putByClass(StateLogger.class, new Accessor() {
      @Override
      public final void set(Object obj) {
        StateLogger stateLogger = (StateLogger) obj;
        params.mStateLogger = stateLogger;
      }

      @Override
      public final Object get() {
        return params.mStateLogger;
      }
    });
    // If putByClass rejects the DetailParams entry with IllegalArgumentException, the exception is
    // dropped and binding is treated as complete.
    try {
      bindingTarget.putByClass(DetailParams.class, new Accessor() {
        @Override
        public final Object get() {
          return params;
        }
      });
    } catch (IllegalArgumentException unused) {
    }
  }

  @Override
  public final ObjectProvider<DetailParams> init() {
    // The delegate is looked up only once. Later calls return immediately.
    if (delegateProvider != null) {
      return this;
    }
    delegateProvider = ProviderFactory.getProvider(DetailParams.class);
    return this;
  }
}
