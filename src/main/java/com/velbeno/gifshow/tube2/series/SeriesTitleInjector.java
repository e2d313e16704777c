/*
 * Gives a SeriesAuthorPresenter its authorName from the String that the source yields for a lookup
 * by type, and sets it back to null on reset.
 */
package com.velbeno.gifshow.tube2.series;

import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;

import java.util.HashSet;
import java.util.Set;

public final class SeriesTitleInjector implements Injector {
	private final Set<String> keys = new HashSet<>();
	private final Set<Class> types = new HashSet<>();

	@Override
	public final void reset(Object _target) {
		SeriesAuthorPresenter seriesAuthorPresenter = (SeriesAuthorPresenter) _target;
		seriesAuthorPresenter.authorName = null;
	}

	@Override
	public final void inject(Object _target, Object _source) {
		SeriesAuthorPresenter seriesAuthorPresenter = (SeriesAuthorPresenter) _target;
		{
			// The lookup is by type, not by name, so whatever String the source resolves for
			// String.class becomes authorName; if there is none, the exception is thrown and
			// authorName is left unchanged.
			Object local = MemberResolverFacade.getByClass(_source, java.lang.String.class);
			if (local == null) {
				throw new IllegalArgumentException("mTitle 不能为空");
			}
			seriesAuthorPresenter.authorName = (java.lang.String) local;
		}
	}

	public SeriesTitleInjector() {
		types.add(java.lang.String.class);
	}
}
