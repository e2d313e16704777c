/*
 * Registers a TubeSearchHistoryFragment's accessors for injection: its searchHistoryDelegate under
 * the click-listener key, and the fragment itself by type. prepare() must be called first so that
 * delegate is set before register() uses it. createRegistry passes this provider and the target to
 * ProviderHelper.
 */
package com.velbeno.gifshow.tube2.search.history;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.smile.gifshow.annotation.provider.v2.AccessorProvider;
import com.smile.gifshow.annotation.provider.v2.AccessorRegistry;
import com.smile.gifshow.annotation.provider.v2.ProviderFactory;
import com.smile.gifshow.annotation.provider.v2.ProviderHelper;

public final class SearchHistoryProvider implements AccessorProvider {

    private AccessorProvider delegate;

    @Override
    public final void register(final AccessorRegistry registry, Object o) {
        final TubeSearchHistoryFragment fragment = (TubeSearchHistoryFragment) o;
        // The delegate's entries for the fragment class are registered before this provider's own.
        this.delegate.prepare().register(registry, fragment);
        Accessor accessor = new Accessor() {
            @Override
            public final Object get() {
                // The field is read on each get(), so a delegate replaced after registration is
                // still returned.
                return fragment.searchHistoryDelegate;
            }
        };
        registry.put("search_history_click_listener", accessor);
        accessor = new Accessor() {
            @Override
            public final Object get() {
                return fragment;
            }
        };
        // An IllegalArgumentException from putType is ignored, leaving the keyed entry in place.
        try {
            registry.putType(TubeSearchHistoryFragment.class, accessor);
        } catch (IllegalArgumentException e) {
        }
    }

    @Override
    public final AccessorProvider<TubeSearchHistoryFragment> prepare() {
        if (this.delegate == null) this.delegate = ProviderFactory.forClass(TubeSearchHistoryFragment.class);
        return this;
    }

    @Override
    public final AccessorRegistry createRegistry(Object o) {
        return ProviderHelper.buildRegistry(this, o);
    }
}
