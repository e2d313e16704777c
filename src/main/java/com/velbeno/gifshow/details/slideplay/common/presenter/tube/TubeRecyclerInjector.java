/*
 * Copies the string stored under SLIDE_PLAY_FETCHER_ID from an injection context into
 * TubeRecyclerPresenter.fetcherId, and nulls that field on reset.
 */
package com.velbeno.gifshow.details.slideplay.common.presenter.tube;

import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;

import java.util.HashSet;
import java.util.Set;

public final class TubeRecyclerInjector implements Injector {
    private final Set<String> keys;
    private final Set<Class> types;

    public TubeRecyclerInjector() {
        keys = new HashSet<>();
        types = new HashSet<>();
        keys.add("SLIDE_PLAY_FETCHER_ID");
    }

    @Override
    public final void reset(Object object) {
        TubeRecyclerPresenter member = (TubeRecyclerPresenter) object;
        member.fetcherId = null;
    }

    @Override
    public final void inject(Object object, Object object2) {
        Object byObject;
        TubeRecyclerPresenter member = (TubeRecyclerPresenter) object;
        byObject = MemberResolverFacade.getByName(object2, "SLIDE_PLAY_FETCHER_ID");
        // The key is optional: when the context has no value, fetcherId keeps what it held, which
        // after reset is null, and the presenter's onBind then finishes the activity.
        if (byObject != null) {
            member.fetcherId = (String) byObject;
        }
    }
}
