/*
 * Hands a RankNumberPresenter the ValueHolder that the source object exposes under the name
 * ADAPTER_POSITION, and clears it on reset. The value is optional, so no error is raised when it
 * is absent.
 */
package com.velbeno.gifshow.tube2.rank;

import com.smile.gifshow.annotation.injector.ValueHolder;
import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;

import java.util.HashSet;
import java.util.Set;

public final class RankAdapterPositionInjector implements Injector {
    private final Set<String> keys = new HashSet();
    private final Set<Class> types = new HashSet();

    public RankAdapterPositionInjector() {
        this.keys.add("ADAPTER_POSITION");
    }

    @Override
    public final void reset(Object target) {
        ((RankNumberPresenter) target).rankNumber = null;
    }

    @Override
    public final void inject(Object target, Object source) {
        RankNumberPresenter rankNumberPresenter = (RankNumberPresenter) target;
        // When the source lacks the field, rankNumber keeps whatever it held before, so a caller
        // that wants null must call reset first.
        if (MemberResolverFacade.hasFieldName(source, "ADAPTER_POSITION")) {
            rankNumberPresenter.rankNumber = MemberResolverFacade.getHolder(source, "ADAPTER_POSITION", ValueHolder.class);
        }
    }
}
