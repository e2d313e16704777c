/*
 * Injects the optional fetcher id for FeedScrollPresenter from a named value in the source.
 */
package com.velbeno.gifshow.tube2.slideplay.common.presenter.feed;

import com.smile.gifshow.annotation.injector.FieldInjector;
import com.smile.gifshow.annotation.injector.Injector;

import java.util.HashSet;
import java.util.Set;

public final class FeedScrollInjector implements FieldInjector {
    private final Set<String> keys = new HashSet<>();
    private final Set<Class> classes = new HashSet<>();

    {
        keys.add("SLIDE_PLAY_FETCHER_ID");
    }

    /**
     * Clears the only injected field, so an id from an earlier source does not survive.
     */
    @Override
    public final void reset(Object object) {
        ((FeedScrollPresenter) object).fetcherId = null;
    }

    @Override
    public final void inject(Object object, Object source) {
        FeedScrollPresenter target = (FeedScrollPresenter) object;
        Object obj;
        // A missing name leaves fetcherId unchanged.
        obj = Injector.getByName(source, "SLIDE_PLAY_FETCHER_ID");
        if (obj != null) {
            target.fetcherId = (String) obj;
        }
    }
}
