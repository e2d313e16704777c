/*
 * Registers lazy accessors that let annotation-driven injection fetch a BaseRecyclerFragment's
 * adapter, page list, RecyclerView, RefreshLayout, RecyclerListener and the fragment itself.
 * init() must run before bind(), because bind() calls the parent provider that init() loads.
 * Bindings from the parent BaseRecyclerFragment provider go into the binder first, and this
 * class's entries are added after them.
 */
package com.velbeno.gifshow.recycler.binding;

import androidx.recyclerview.widget.RecyclerView;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.smile.gifshow.annotation.provider.v2.AnnotationBinder;
import com.smile.gifshow.annotation.provider.v2.AnnotationProvider;
import com.smile.gifshow.annotation.provider.v2.AnnotationProviders;
import com.velbeno.gifshow.recycler.RecyclerListener;
import com.velbeno.widget.refresh.RefreshLayout;

public final class RecyclerProvider implements AnnotationProvider<BaseRecyclerFragment> {

  /**
   * Loaded once by init() and null until then; bind() depends on it being set.
   */
  private AnnotationProvider<BaseRecyclerFragment> parentProvider;

  @Override
  public final void bind(final AnnotationBinder binder, final Object entryObj) {
    final BaseRecyclerFragment entry = (BaseRecyclerFragment) entryObj;
    // Parent bindings are registered before this class adds its own entries.
    parentProvider.init().bind(binder, entry);

    // Each accessor calls the fragment again on every get(), so a consumer sees the current value,
    // not one captured at bind time.
    binder.put("ADAPTER", new Accessor() {
      @Override
      public final Object get() {
        return entry.getAdapter();
      }
    });
    binder.put("PAGE_LIST", new Accessor() {
      @Override
      public final Object get() {
        return entry.getPageList();
      }
    });
    binder.put(RecyclerView.class, new Accessor() {
      @Override
      public final Object get() {
        return entry.getRecyclerView();
      }
    });
    binder.put(RefreshLayout.class, new Accessor() {
      @Override public final Object get() {
        // A fragment without a refresh controller yields null instead of failing.
        if (entry.refreshController == null) {
          return null;
        } else {
          return entry.refreshController.refreshLayout;
        }
      }
    });
    binder.put(RecyclerListener.class, new Accessor() {
      @Override public final Object get() {
        return entry.getRecyclerListener();
      }
    });
    // If put() rejects this key with IllegalArgumentException, the entry is skipped and the rest
    // of the binding is kept.
    try {
      binder.put(BaseRecyclerFragment.class, new Accessor() {
        @Override public final Object get() {
          return entry;
        }
      });
    } catch (IllegalArgumentException ignored) {}
  }

  @Override
  public final AnnotationProvider<BaseRecyclerFragment> init() {
    // Repeat calls return at once, so the parent provider is looked up only once.
    if (parentProvider != null) {
      return this;
    }
    parentProvider = AnnotationProviders.of(BaseRecyclerFragment.class);
    return this;
  }
}
