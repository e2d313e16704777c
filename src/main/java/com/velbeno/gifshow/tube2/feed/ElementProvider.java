/*
 * Exposes a CachedFeedFragment's state through an AccessorRegistry. prepare resolves the
 * superclass provider once, and register lets that provider add its accessors before adding this
 * class's own. The key "ELEMENT_LOGGER" reads and writes the fragment's cache field, and the
 * CachedFeedFragment class maps to the fragment itself. bind passes this provider and the target
 * to ProviderHelper.
 */
package com.velbeno.gifshow.tube2.feed;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.smile.gifshow.annotation.provider.v2.AccessorProvider;
import com.smile.gifshow.annotation.provider.v2.AccessorRegistry;
import com.smile.gifshow.annotation.provider.v2.ProviderFactory;
import com.smile.gifshow.annotation.provider.v2.ProviderHelper;

public final class ElementProvider implements AccessorProvider {

	private AccessorProvider superProvider;

	@Override
	public final void register(AccessorRegistry registry, Object target) {
		final CachedFeedFragment fragment = (CachedFeedFragment) target;
		
		// superProvider is used without a null check, so prepare must have run first.
		this.superProvider.prepare().register(registry, fragment);
		
		registry.add("ELEMENT_LOGGER", new Accessor() {

			@Override
			public final Object get() {
				return fragment.cache;
			}

			@Override
			public final void set(Object var) {
				FeedCache value = (FeedCache) var;
				fragment.cache = value;
			}

		});
		
		// If the registry throws IllegalArgumentException for this class, the exception is ignored
		// and register still returns normally.
		try {
			registry.add(CachedFeedFragment.class, new Accessor() {
				@Override
				public final Object get() {
					return fragment;
				}
			});
		} catch (java.lang.IllegalArgumentException e) {
		}
		
	}

	@Override
	public final AccessorProvider<CachedFeedFragment> prepare() {
		// Resolved lazily; the provider of the superclass registers its accessors first.
		if (superProvider == null) {
			superProvider = ProviderFactory.create(CachedFeedFragment.class);
		}
		return this;
	}

	@Override
	public final AccessorRegistry bind(Object target) {
		return ProviderHelper.bind(this, target);
	}

}
