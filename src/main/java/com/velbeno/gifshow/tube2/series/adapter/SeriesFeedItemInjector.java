/*
 * Fills an EpisodeItemPresenter with a required BaseFeed found by type and an optional position
 * holder under "ADAPTER_POSITION". reset sets both back to null.
 */
package com.velbeno.gifshow.tube2.series.adapter;

import com.kuaishou.android.model.feed.BaseFeed;
import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;

import java.util.HashSet;
import java.util.Set;

public final class SeriesFeedItemInjector implements Injector {
	/**
	 * Hold the one name and the one type that inject resolves; the constructor adds them.
	 */
	private final Set<String> keys = new HashSet<>();
	private final Set<Class> types = new HashSet<>();

	@Override
	public final void reset(Object _target) {
		EpisodeItemPresenter feedItemPresenter = (EpisodeItemPresenter) _target;
		feedItemPresenter.feed = null;
		feedItemPresenter.positionHolder = null;
	}

	@Override
	public final void inject(Object _target, Object _source) {
		EpisodeItemPresenter feedItemPresenter = (EpisodeItemPresenter) _target;
		{
			// A missing feed throws before the position step runs, so positionHolder is not
			// updated in that case.
			Object local = MemberResolverFacade.getByClass(_source, BaseFeed.class);
			if (local == null) {
				throw new IllegalArgumentException("mItem 不能为空");
			}
			feedItemPresenter.feed = (com.kuaishou.android.model.feed.BaseFeed) local;
		}
		if (MemberResolverFacade.hasFieldName(_source, "ADAPTER_POSITION")) {
			// This injector asks for the holder as a ValueHolder, where the series injectors ask
			// for a Holder.
			feedItemPresenter.positionHolder = MemberResolverFacade.getHolder(_source, "ADAPTER_POSITION", com.smile.gifshow.annotation.injector.ValueHolder.class);
		}
	}

	public SeriesFeedItemInjector() {
		types.add(BaseFeed.class);
		keys.add("ADAPTER_POSITION");
	}
}
