/*
 * Gives RandomLookRefreshPresenter the shared attach-listener list stored under
 * "DETAIL_ATTACH_LISTENERS" and nulls it on reset. Nothing here is required: when the source has
 * no value, the field keeps what it held, which is null after reset.
 */
package com.velbeno.gifshow.details.slideplay.randomlook;

import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class RandomLookRefreshBinder implements Injector {
    private final Set<String> fieldNames = new HashSet<>();
    private final Set<Class> fieldTypes = new HashSet<>();

    @Override
    public final void reset(Object target) {
        RandomLookRefreshPresenter presenter = (RandomLookRefreshPresenter) target;
        presenter.playerList = null;
    }

    @Override
    public final void inject(Object target, Object source) {
        RandomLookRefreshPresenter presenter = (RandomLookRefreshPresenter) target;
        // The raw List cast does not check element types.
        Object listeners = MemberResolverFacade.getByName(source, "DETAIL_ATTACH_LISTENERS");
        if (listeners != null) {
            presenter.playerList = (List) listeners;
        }
    }

    public RandomLookRefreshBinder() {
        this.fieldNames.add("DETAIL_ATTACH_LISTENERS");
    }
}
