/*
 * Gives an EpisodeTitlePresenter its page list from the "PAGE_LIST" key on inject, and clears it
 * on release.
 */
package com.velbeno.gifshow.tube2.episode;

import com.smile.gifshow.annotation.inject.InjectHelper;
import com.smile.gifshow.annotation.inject.Injector;

import java.util.HashSet;
import java.util.Set;

public final class PageListInjector implements Injector {

	private final Set<String> injectedKeys = new HashSet<>();
	private final Set<Class> injectedTypes = new HashSet<>();

	@Override
	public final void release(Object target) {
		EpisodeTitlePresenter presenter = (EpisodeTitlePresenter) target;
		presenter.pageList = null;
	}

	@Override
	public final void inject(Object target, Object var) {
		EpisodeTitlePresenter presenter = (EpisodeTitlePresenter) target;
		Object value;
		value = InjectHelper.find(var, "PAGE_LIST");
		// The page list is optional: with no value the field is left as is, and a value of another
		// type fails the cast with ClassCastException.
		if (value != null) {
			presenter.pageList = (EpisodePageList) value;
		}
	}

	public PageListInjector() {
		injectedKeys.add("PAGE_LIST");
	}

}
