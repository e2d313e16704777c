/*
 * Fills a TubeSeriesHeaderPresenter with a required TubeHeaderData found by type and an optional
 * ResumeAwareFragment found under the name "FRAGMENT". reset sets both back to null.
 */
package com.velbeno.gifshow.tube2.series;

import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;

import java.util.HashSet;
import java.util.Set;

public final class SeriesHeaderInjector implements Injector {
	/**
	 * Hold the names and types that match the lookups in inject; the constructor adds them.
	 */
	private final Set<String> keys = new HashSet<>();
	private final Set<Class> types = new HashSet<>();

	@Override
	public final void reset(Object _target) {
		TubeSeriesHeaderPresenter tubeSeriesHeaderPresenter = (TubeSeriesHeaderPresenter) _target;
		tubeSeriesHeaderPresenter.model = null;
		tubeSeriesHeaderPresenter.fragment = null;
	}

	@Override
	public final void inject(Object _target, Object _source) {
		TubeSeriesHeaderPresenter tubeSeriesHeaderPresenter = (TubeSeriesHeaderPresenter) _target;
		{
			// A missing header throws IllegalArgumentException before the fragment step runs, so
			// fragment is left untouched in that case.
			Object local = MemberResolverFacade.getByClass(_source, TubeHeaderData.class);
			if (local == null) {
				throw new IllegalArgumentException("headerData 不能为空");
			}
			tubeSeriesHeaderPresenter.model = (com.velbeno.gifshow.tube2.series.TubeHeaderData) local;
		}
		{
			Object local = MemberResolverFacade.getByName(_source, "FRAGMENT");
			// A null lookup leaves fragment as it was instead of overwriting it.
			if (local != null) {
				tubeSeriesHeaderPresenter.fragment = (com.velbeno.gifshow.recycler.fragment.ResumeAwareFragment) local;
			}
		}
	}

	public SeriesHeaderInjector() {
		types.add(TubeHeaderData.class);
		keys.add("FRAGMENT");
	}
}
