/*
 * Injects the optional fetcher id for FeedRecyclerPresenter. It reads the same named value as the
 * scroll presenter, so both presenters resolve the same fetcher.
 */
package com.velbeno.gifshow.tube2.slideplay.common.presenter.feed;

import com.smile.gifshow.annotation.injector.FieldInjector;
import com.smile.gifshow.annotation.injector.Injector;

import java.util.HashSet;
import java.util.Set;

public final class FeedRecyclerInjector implements FieldInjector {
    private final Set<String> keys = new HashSet<>();
    private final Set<Class> classes = new HashSet<>();

    {
        keys.add("SLIDE_PLAY_FETCHER_ID");
    }

    @Override
    public final void reset(Object object) {
        ((FeedRecyclerPresenter) object).fetcherId = null;
    }

    @Override
    public final void inject(Object object, Object source) {
        FeedRecyclerPresenter target = (FeedRecyclerPresenter) object;
        Object obj;
        // A missing name leaves fetcherId unchanged; only reset sets it back to null.
        obj = Injector.getByName(source, "SLIDE_PLAY_FETCHER_ID");
        if (obj != null) {
            target.fetcherId = (String) obj;
        }
    }
}
