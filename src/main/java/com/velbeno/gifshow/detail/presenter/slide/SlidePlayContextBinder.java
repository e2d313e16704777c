/*
 * bind first calls prepare, which creates the generated delegate provider once and keeps it, so
 * bind works even when prepare was never called. The delegate binds its own entries before the
 * three accessors below are added, and each accessor writes straight to the same context object.
 */
package com.velbeno.gifshow.detail.presenter.slide;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.smile.gifshow.annotation.provider.v2.BindingTarget;
import com.smile.gifshow.annotation.provider.v2.ObjectProvider;
import com.smile.gifshow.annotation.provider.v2.ProviderFactory;
import com.velbeno.gifshow.detail.DetailState;

/**
 * Publishes a SlidePlayContext: its onReady under DETAIL_FLOW_END_LISTENER, its DetailState by
 * type and the context itself. Each accessor reads the field on every get.
 */
public final class SlidePlayContextBinder implements ObjectProvider<SlidePlayContext> {
  private ObjectProvider delegate;

  @Override
  public void bind(BindingTarget target, final SlidePlayContext context) {
    // Without this, the first bind would dereference a null delegate.
    prepare();
    delegate.bind(target, context);
    target.put("DETAIL_FLOW_END_LISTENER", new Accessor<Runnable>() {
      @Override
      public void set(Runnable onReady) {
        // Setting the listener through the target stores it on the context, so code holding the
        // SlidePlayContext sees the same Runnable.
        context.onReady = onReady;
      }

      @Override
      public Runnable get() {
        return context.onReady;
      }
    });
    target.put(DetailState.class, new Accessor<DetailState>() {
      @Override
      public void set(DetailState state) {
        context.detailState = state;
      }

      @Override
      public DetailState get() {
        return context.detailState;
      }
    });
    // Only get is overridden, returning the bound instance itself.
    target.put(SlidePlayContext.class, new Accessor<SlidePlayContext>() {
      @Override
      public SlidePlayContext get() {
        return context;
      }
    });
  }

  @Override
  public ObjectProvider<SlidePlayContext> prepare() {
    if (delegate == null) {
      delegate = ProviderFactory.createProvider(SlidePlayContext.class);
    }
    return this;
  }
}
