/*
 * Registers accessors for a MessagePageList after those of its superclass provider, which prepare
 * resolves once. Each read of the Observable.class accessor calls createRequest anew rather than returning
 * a stored value. The MessagePageList class maps to the page list itself.
 */
package com.velbeno.gifshow.tube2.message;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.smile.gifshow.annotation.provider.v2.AccessorProvider;
import com.smile.gifshow.annotation.provider.v2.AccessorRegistry;
import com.smile.gifshow.annotation.provider.v2.ProviderFactory;
import com.smile.gifshow.annotation.provider.v2.ProviderHelper;
import io.reactivex.Observable;

public final class MessageProvider implements AccessorProvider {

	private AccessorProvider superProvider;

	@Override
	public final void register(AccessorRegistry registry, Object target) {
		final MessagePageList pageList = (MessagePageList) target;
		
		// superProvider is dereferenced directly, so register needs a prior prepare call.
		this.superProvider.prepare().register(registry, pageList);
		
		registry.add(Observable.class, new Accessor() {

			@Override
			public final Object get() {
				return pageList.createRequest();
			}

		});
		
		// If the registry throws IllegalArgumentException for this class, it is ignored and
		// register completes.
		try {
			registry.add(MessagePageList.class, new Accessor() {
				@Override
				public final Object get() {
					return pageList;
				}
			});
		} catch (java.lang.IllegalArgumentException e) {
		}
		
	}

	@Override
	public final AccessorProvider<MessagePageList> prepare() {
		// Resolved lazily; the provider of the superclass registers its accessors first.
		if (superProvider == null) {
			superProvider = ProviderFactory.create(MessagePageList.class);
		}
		return this;
	}

	@Override
	public final AccessorRegistry bind(Object target) {
		return ProviderHelper.bind(this, target);
	}

}
