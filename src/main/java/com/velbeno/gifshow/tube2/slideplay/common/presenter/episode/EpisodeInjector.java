/*
 * Copies the episode presenter's dependencies from an injection source: the photo by type, and the
 * side-feed controller and the scroll listener list by name. Reset clears all three.
 */
package com.velbeno.gifshow.tube2.slideplay.common.presenter.episode;

import com.smile.gifshow.annotation.injector.FieldInjector;
import com.smile.gifshow.annotation.injector.Injector;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.tube2.slideplay.common.PlayStateChecker;
import com.velbeno.gifshow.homepage.scroll.PageScrollListener;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class EpisodeInjector implements FieldInjector {
    private final Set<String> keys = new HashSet<>();
    private final Set<Class> classes = new HashSet<>();

    {
        classes.add(QPhoto.class);
        keys.add("TUBE_SWIPE_TO_SIDE_FEED_MOVEMENT");
        keys.add("TUBE_SWIPE_INTERCEPTOR_LIST");
    }

    /**
     * Nulls every injected field, so a reused presenter keeps no references from an earlier
     * source.
     */
    @Override
    public final void reset(Object object) {
        EpisodeButtonPresenter target = (EpisodeButtonPresenter) object;
        target.photo = null;
        target.swipeMovement = null;
        target.interceptors = null;
    }

    @Override
    public final void inject(Object object, Object source) {
        EpisodeButtonPresenter target = (EpisodeButtonPresenter) object;
        Object obj;
        {
            // The photo is mandatory: if it is missing, injection stops with
            // IllegalArgumentException before the named fields are read.
            obj = Injector.getByType(source, QPhoto.class);
            if (obj == null) throw new IllegalArgumentException("mPhoto 不能为空");
            target.photo = (QPhoto) obj;
        }
        // Named values are optional. When one is absent, the field keeps whatever it held, so
        // reset must run first to avoid stale values.
        obj = Injector.getByName(source, "TUBE_SWIPE_TO_SIDE_FEED_MOVEMENT");
        if (obj != null) {
            target.swipeMovement = (PlayStateChecker) obj;
        }
        obj = Injector.getByName(source, "TUBE_SWIPE_INTERCEPTOR_LIST");
        if (obj != null) {
            target.interceptors = (List<PageScrollListener>) obj;
        }
    }
}
