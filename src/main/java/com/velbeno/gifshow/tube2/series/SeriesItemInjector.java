/*
 * Fills an EpisodeListPresenter in three steps: the optional "FRAGMENT" entry goes into
 * feedAdapter, a required CurrentSeriesData goes into seriesData, and an optional
 * "ADAPTER_POSITION" holder goes into selectedPosition. reset sets all three back to null.
 */
package com.velbeno.gifshow.tube2.series;

import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;

import java.util.HashSet;
import java.util.Set;

public final class SeriesItemInjector implements Injector {
	private final Set<String> keys = new HashSet<>();
	private final Set<Class> types = new HashSet<>();

	@Override
	public final void reset(Object _target) {
		EpisodeListPresenter episodeListPresenter = (EpisodeListPresenter) _target;
		episodeListPresenter.feedAdapter = null;
		episodeListPresenter.seriesData = null;
		episodeListPresenter.selectedPosition = null;
	}

	@Override
	public final void inject(Object _target, Object _source) {
		EpisodeListPresenter episodeListPresenter = (EpisodeListPresenter) _target;
		{
			// This step runs before the required lookup, so when CurrentSeriesData is missing,
			// feedAdapter may already be set when the exception is thrown.
			Object local = MemberResolverFacade.getByName(_source, "FRAGMENT");
			if (local != null) {
				episodeListPresenter.feedAdapter = (com.velbeno.gifshow.recycler.fragment.ResumeAwareFragment) local;
			}
		}
		{
			Object local = MemberResolverFacade.getByClass(_source, CurrentSeriesData.class);
			if (local == null) {
				throw new IllegalArgumentException("mItem 不能为空");
			}
			episodeListPresenter.seriesData = (com.velbeno.gifshow.tube2.series.CurrentSeriesData) local;
		}
		// The field name is checked first, so a source without it leaves selectedPosition
		// unchanged instead of failing.
		if (MemberResolverFacade.hasFieldName(_source, "ADAPTER_POSITION")) {
			episodeListPresenter.selectedPosition = MemberResolverFacade.getHolder(_source, "ADAPTER_POSITION", com.smile.gifshow.annotation.injector.Holder.class);
		}
	}

	public SeriesItemInjector() {
		keys.add("FRAGMENT");
		types.add(CurrentSeriesData.class);
		keys.add("ADAPTER_POSITION");
	}
}
