/*
 * Populates a TubeSearchItemPresenter from a source object. The Holder named ADAPTER_POSITION, if
 * present, goes into positionHolder, and the TubeInfo found by class goes into tubeInfo. reset
 * nulls both, and inject throws IllegalArgumentException when no TubeInfo exists.
 */
package com.velbeno.gifshow.tube2.search;

import com.smile.gifshow.annotation.injector.Holder;
import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.tube.TubeInfo;

import java.util.HashSet;
import java.util.Set;

public final class SearchTubeInfoInjector implements Injector {
    private final Set<String> keys = new HashSet();
    private final Set<Class> types = new HashSet();

    public SearchTubeInfoInjector() {
        this.keys.add("ADAPTER_POSITION");
        this.types.add(TubeInfo.class);
    }

    @Override
    public final void reset(Object target) {
        TubeSearchItemPresenter tubeSearchItemPresenter = (TubeSearchItemPresenter) target;
        tubeSearchItemPresenter.positionHolder = null;
        tubeSearchItemPresenter.tubeInfo = null;
    }

    @Override
    public final void inject(Object target, Object source) {
        TubeSearchItemPresenter tubeSearchItemPresenter = (TubeSearchItemPresenter) target;
        // This value is optional; when it is absent, the previous positionHolder is kept.
        if (MemberResolverFacade.hasFieldName(source, "ADAPTER_POSITION")) {
            tubeSearchItemPresenter.positionHolder = MemberResolverFacade.getHolder(source, "ADAPTER_POSITION", Holder.class);
        }
        // TubeInfo is required and is looked up only after the holder is assigned, so a thrown
        // exception may follow a changed positionHolder.
        Object byClass = MemberResolverFacade.getByClass(source, TubeInfo.class);
        if (byClass == null) {
            throw new IllegalArgumentException("mTubeInfo 不能为空");
        }
        tubeSearchItemPresenter.tubeInfo = (TubeInfo) byClass;
    }
}
