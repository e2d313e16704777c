/*
 * Sets a MessageLabelPresenter's title from the injection context and clears it on release.
 */
package com.velbeno.gifshow.tube2.message;

import com.smile.gifshow.annotation.inject.InjectHelper;
import com.smile.gifshow.annotation.inject.Injector;

import java.util.HashSet;
import java.util.Set;

public final class TitleInjector implements Injector {

	private final Set<String> injectedKeys = new HashSet<>();
	private final Set<Class> injectedTypes = new HashSet<>();
	
	@Override
	public final void release(Object target) {
		MessageLabelPresenter presenter = (MessageLabelPresenter) target;
		presenter.title = null;
	}

	@Override
	public final void inject(Object target, Object var) {
		MessageLabelPresenter presenter = (MessageLabelPresenter) target;
		Object value;
		// Lookup is by type, so whichever String the context yields for String.class becomes the
		// title. If there is none, inject throws IllegalArgumentException and no title is set.
		value = InjectHelper.find(var, String.class);
		if (value != null) {
			presenter.title = (String) value;
		} else {
			throw new java.lang.IllegalArgumentException("mTitle 不能为空");
		}
	}

	public TitleInjector() {
		injectedTypes.add(String.class);
	}

}
