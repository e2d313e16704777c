/*
 * Publishes a SuggestFragment's state into a BindingTarget under string keys and under its own
 * class, after a provider made for SuggestFragment has bound the same target first. provider()
 * must be called before bind, because bind goes through delegate, which only provider() creates.
 */
package com.velbeno.gifshow.tube2.search.suggest;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.smile.gifshow.annotation.provider.v2.BindingTarget;
import com.smile.gifshow.annotation.provider.v2.ObjectProvider;
import com.smile.gifshow.annotation.provider.v2.ProviderFactory;

public final class SearchSuggestBinder implements ObjectProvider {
	/**
	 * Created on the first provider() call and reused on every later call.
	 */
	private ObjectProvider delegate;

	@Override
	public final void bind(BindingTarget target, Object _source) {
		final SuggestFragment suggest = (SuggestFragment) _source;
		delegate.provider().bind(target, suggest);
		{
			// Each Accessor reads the fragment field when get() runs, so consumers see its current
			// value rather than the value at bind time.
			target.put("search_suggest_key_word", new Accessor() {
				@Override
				public final Object get() {
					return suggest.currentKeyword;
				}
			});
		}
		{
			target.put("search_suggest_click_listener", new Accessor() {
				@Override
				public final Object get() {
					return suggest.searchBar;
				}
			});
		}
		{
			target.put("search_suggest_sid", new Accessor() {
				@Override
				public final Object get() {
					return suggest.searchSessionId;
				}
			});
		}
		try {
			// If put rejects the class key with IllegalArgumentException, the three string entries
			// stay in place and bind still returns normally.
			target.put(com.velbeno.gifshow.tube2.search.suggest.SuggestFragment.class, new Accessor() {
				@Override
				public final Object get() {
					return suggest;
				}
			});
		} catch (IllegalArgumentException e) {
		}
	}

	@Override
	public final ObjectProvider<SuggestFragment> provider() {
		if (delegate != null) {
			return this;
		}
		delegate = ProviderFactory.create(SuggestFragment.class);
		return this;
	}
}
