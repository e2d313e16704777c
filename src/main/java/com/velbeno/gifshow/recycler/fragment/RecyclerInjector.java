/*
 * Wires a RecyclerFragment into a BindingTarget: it first runs the provider that ProviderFactory
 * returns for RecyclerFragment, then binds the fragment's adapter, page list, RecyclerView,
 * RefreshLayout, footer helper and the fragment itself. Each binding is an Accessor that reads the
 * fragment only when get() is called, so a lookup sees the fragment's state at that moment, not at
 * injection. inject dereferences delegate, so ensureDelegate must run on this object before
 * inject.
 */
package com.velbeno.gifshow.recycler.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.smile.gifshow.annotation.provider.v2.BindingTarget;
import com.smile.gifshow.annotation.provider.v2.ObjectProvider;
import com.smile.gifshow.annotation.provider.v2.ProviderFactory;
import com.velbeno.gifshow.recycler.LoadStateListener;
import com.velbeno.widget.refresh.RefreshLayout;

public final class RecyclerInjector implements ObjectProvider {

  private ObjectProvider delegate;

  @Override
  public final void inject(final BindingTarget target, Object object) {

    final RecyclerFragment fragment = (RecyclerFragment) object;

    // The delegate's bindings are applied first, and the ones below are added on top of them.
    delegate.ensureDelegate().inject(target, fragment);

    target.bind("ADAPTER", new Accessor() {
      @Override
      public final Object get() {
        return fragment.getAdapter();
      }
    });
    target.bind("PAGE_LIST", new Accessor() {
      @Override
      public final Object get() {
        return fragment.getPageList();
      }
    });
    target.bind(RecyclerView.class, new Accessor() {
      @Override
      public final Object get() {
        return fragment.getRecyclerView();
      }
    });
    target.bind(RefreshLayout.class, new Accessor() {
      @Override
      public final Object get() {
        // Returns null while the fragment has no emptyHelper, rather than failing the lookup.
        if (fragment.emptyHelper == null) {
          return null;
        }
        return fragment.emptyHelper.refreshLayout;
      }
    });
    target.bind(LoadStateListener.class, new Accessor() {
      @Override
      public final Object get() {
        return fragment.getFooterHelper();
      }
    });
    // An IllegalArgumentException from this binding is ignored, so inject still returns normally
    // with all earlier bindings in place.
    try {
      target.bind(RecyclerFragment.class, new Accessor() {
        @Override
        public final Object get() {
          return fragment;
        }
      });
    } catch (IllegalArgumentException ignored) {
    }
  }

  @Override
  public final ObjectProvider<RecyclerFragment> ensureDelegate() {
    // Both paths return this, not the delegate, and a second call keeps the provider fetched on
    // the first call.
    if (delegate != null) {
      return this;
    }
    delegate = ProviderFactory.getProvider(RecyclerFragment.class);
    return this;
  }
}
