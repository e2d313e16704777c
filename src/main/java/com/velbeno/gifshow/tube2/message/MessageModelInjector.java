/*
 * Supplies a NotifyMessageItem with its NotifyView model on inject, and nulls it on release.
 */
package com.velbeno.gifshow.tube2.message;

import com.kwai.middleware.notify.model.NotifyView;
import com.smile.gifshow.annotation.inject.InjectHelper;
import com.smile.gifshow.annotation.inject.Injector;

import java.util.HashSet;
import java.util.Set;

public final class MessageModelInjector implements Injector {

	private final Set<String> injectedKeys = new HashSet<>();
	private final Set<Class> injectedTypes = new HashSet<>();
	
	@Override
	public final void release(Object target) {
		NotifyMessageItem presenter = (NotifyMessageItem) target;
		presenter.notifyView = null;
	}

	@Override
	public final void inject(Object target, Object var) {
		NotifyMessageItem presenter = (NotifyMessageItem) target;
		Object value;
		value = InjectHelper.find(var, NotifyView.class);
		// The model is required: when the context holds no NotifyView, inject throws
		// IllegalArgumentException instead of leaving the presenter without one.
		if (value != null) {
			presenter.notifyView = (NotifyView) value;
		} else {
			throw new java.lang.IllegalArgumentException("messageModel 不能为空");
		}
	}

	/**
	 * Records NotifyView as the only type this injector reads.
	 */
	public MessageModelInjector() {
		injectedTypes.add(NotifyView.class);
	}

}
