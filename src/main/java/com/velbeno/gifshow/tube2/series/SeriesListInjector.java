/*
 * Fills a SeriesPresenter only through its setters: the "FRAGMENT" entry goes to
 * setSeriesDataSource as a TubeSeriesDetailFragment, the "PAGE_LIST" entry goes to
 * setHeaderPresenter as a SeriesDetailPageList, and a required RecyclerView found by type goes to
 * setRecyclerView. reset passes null to the same three setters.
 */
package com.velbeno.gifshow.tube2.series;

import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;

import java.util.HashSet;
import java.util.Set;

public final class SeriesListInjector implements Injector {
	private final Set<String> keys = new HashSet<>();
	private final Set<Class> types = new HashSet<>();

	@Override
	public final void reset(Object _target) {
		SeriesPresenter seriesPresenter = (SeriesPresenter) _target;
		seriesPresenter.setSeriesDataSource(null);
		seriesPresenter.setHeaderPresenter(null);
		seriesPresenter.setRecyclerView(null);
	}

	@Override
	public final void inject(Object _target, Object _source) {
		SeriesPresenter seriesPresenter = (SeriesPresenter) _target;
		{
			// Both named entries are optional; a null lookup skips the setter call, so any earlier
			// value stays.
			Object local = MemberResolverFacade.getByName(_source, "FRAGMENT");
			if (local != null) {
				seriesPresenter.setSeriesDataSource((com.velbeno.gifshow.tube2.series.TubeSeriesDetailFragment) local);
			}
		}
		{
			Object local = MemberResolverFacade.getByName(_source, "PAGE_LIST");
			if (local != null) {
				seriesPresenter.setHeaderPresenter((com.velbeno.gifshow.tube2.series.SeriesDetailPageList) local);
			}
		}
		{
			// The RecyclerView is looked up last, so when it is missing, the two optional setters
			// may already have run before the exception is thrown.
			Object local = MemberResolverFacade.getByClass(_source, androidx.recyclerview.widget.RecyclerView.class);
			if (local == null) {
				throw new IllegalArgumentException("mRecyclerView 不能为空");
			}
			seriesPresenter.setRecyclerView((androidx.recyclerview.widget.RecyclerView) local);
		}
	}

	public SeriesListInjector() {
		keys.add("FRAGMENT");
		keys.add("PAGE_LIST");
		types.add(androidx.recyclerview.widget.RecyclerView.class);
	}
}
