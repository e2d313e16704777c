/*
 * Fills an EpisodeItemPresenter from an injection context. inject takes the required VideoFeed by
 * type and the optional adapter position by key, and release clears both fields.
 */
package com.velbeno.gifshow.tube2.episode;

import com.kuaishou.android.model.feed.VideoFeed;
import com.smile.gifshow.annotation.inject.InjectHelper;
import com.smile.gifshow.annotation.inject.InjectRef;
import com.smile.gifshow.annotation.inject.Injector;

import java.util.HashSet;
import java.util.Set;

public final class VideoItemInjector implements Injector {

	private final Set<String> injectedKeys = new HashSet<>();
	private final Set<Class> injectedTypes = new HashSet<>();
	
	@Override
	public final void release(Object target) {
		EpisodeItemPresenter presenter = (EpisodeItemPresenter) target;
		presenter.feed = null;
		presenter.position = null;
	}

	@Override
	public final void inject(Object target, Object var) {
		EpisodeItemPresenter presenter = (EpisodeItemPresenter) target;
		Object value;
		value = InjectHelper.find(var, VideoFeed.class);
		// A missing VideoFeed aborts with IllegalArgumentException before any field has been set.
		if (value != null) {
			presenter.feed = (VideoFeed) value;
		} else {
			throw new java.lang.IllegalArgumentException("mItem 不能为空");
		}
		// Position is optional: when the key is absent, the field keeps whatever it held, which is
		// null after release.
		if (InjectHelper.has(var, "ADAPTER_POSITION")) {
			presenter.position = InjectHelper.find(var, "ADAPTER_POSITION", InjectRef.class);
		}
	}

	public VideoItemInjector() {
		injectedTypes.add(VideoFeed.class);
		injectedKeys.add("ADAPTER_POSITION");
	}

}
