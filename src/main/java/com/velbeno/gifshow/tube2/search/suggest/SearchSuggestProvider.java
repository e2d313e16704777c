/*
 * Exposes a SuggestFragment's search state for injection by registering accessors under string
 * keys and by type. prepare() must run before register(), because register() calls through
 * delegate, and prepare() is what creates it for SuggestFragment. createRegistry passes this
 * provider and the target to ProviderHelper to build the registry.
 */
package com.velbeno.gifshow.tube2.search.suggest;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.smile.gifshow.annotation.provider.v2.AccessorProvider;
import com.smile.gifshow.annotation.provider.v2.AccessorRegistry;
import com.smile.gifshow.annotation.provider.v2.ProviderFactory;
import com.smile.gifshow.annotation.provider.v2.ProviderHelper;

public final class SearchSuggestProvider implements AccessorProvider {

    private AccessorProvider delegate;

    @Override
    public final void register(final AccessorRegistry registry, Object o) {
        final SuggestFragment fragment = (SuggestFragment) o;
        // Registers whatever the delegate provides for SuggestFragment first, then adds this
        // provider's keys on top. A null delegate here means prepare() was not called.
        this.delegate.prepare().register(registry, fragment);
        // Each accessor reads the fragment field when get() is called, so consumers see the
        // current value rather than one captured at registration.
        Accessor accessor = new Accessor() {
            @Override
            public final Object get() {
                return fragment.currentKeyword;
            }
        };
        registry.put("search_suggest_key_word", accessor);
        accessor = new Accessor() {
            @Override
            public final Object get() {
                return fragment.searchBar;
            }
        };
        // This key is served by the fragment's searchBar field.
        registry.put("search_suggest_click_listener", accessor);
        accessor = new Accessor() {
            @Override
            public final Object get() {
                return fragment.searchSessionId;
            }
        };
        registry.put("search_suggest_sid", accessor);
        accessor = new Accessor() {
            @Override
            public final Object get() {
                return fragment;
            }
        };
        // An IllegalArgumentException from putType is swallowed, so the string keys above stay
        // registered even if the type entry is rejected.
        try {
            registry.putType(SuggestFragment.class, accessor);
        } catch (IllegalArgumentException e) {
        }
    }

    @Override
    public final AccessorProvider<SuggestFragment> prepare() {
        // Repeated calls keep the first delegate.
        if (this.delegate == null) this.delegate = ProviderFactory.forClass(SuggestFragment.class);
        return this;
    }

    @Override
    public final AccessorRegistry createRegistry(Object o) {
        return ProviderHelper.buildRegistry(this, o);
    }
}
