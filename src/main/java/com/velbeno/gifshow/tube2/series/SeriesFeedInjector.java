/*
 * Fills a SeriesInfoPresenter from a source object with two values: an optional position holder
 * looked up by the field name "ADAPTER_POSITION", and a required TubeFeedItem looked up by type.
 * reset sets both fields back to null.
 */
package com.velbeno.gifshow.tube2.series;

import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.tube2.model.response.TubeFeedItem;

import java.util.HashSet;
import java.util.Set;

public final class SeriesFeedInjector implements Injector {
	/**
	 * Hold the name and the type that inject looks up; the constructor fills them once.
	 */
	private final Set<String> keys = new HashSet<>();
	private final Set<Class> types = new HashSet<>();

	@Override
	public final void reset(Object _target) {
		SeriesInfoPresenter seriesInfoPresenter = (SeriesInfoPresenter) _target;
		seriesInfoPresenter.position = null;
		seriesInfoPresenter.feedItem = null;
	}

	@Override
	public final void inject(Object _target, Object _source) {
		SeriesInfoPresenter seriesInfoPresenter = (SeriesInfoPresenter) _target;
		// The position is optional: when the source has no such field, position keeps its old
		// value, for example null after reset.
		if (MemberResolverFacade.hasFieldName(_source, "ADAPTER_POSITION")) {
			seriesInfoPresenter.position = MemberResolverFacade.getHolder(_source, "ADAPTER_POSITION", com.smile.gifshow.annotation.injector.Holder.class);
		}
		{
			Object local = MemberResolverFacade.getByClass(_source, TubeFeedItem.class);
			if (local == null) {
				throw new IllegalArgumentException("tubeFeedItem 不能为空");
			}
			seriesInfoPresenter.feedItem = (com.velbeno.gifshow.tube2.model.response.TubeFeedItem) local;
		}
	}

	public SeriesFeedInjector() {
		keys.add("ADAPTER_POSITION");
		types.add(TubeFeedItem.class);
	}
}
