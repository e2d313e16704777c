package com.velbeno.gifshow.tube2.rank.v2;

import com.smile.gifshow.annotation.injector.Holder;
import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.tube.TubeInfo;

import java.util.HashSet;
import java.util.Set;

/**
 * Injects the position holder as rankIndexProvider and the TubeInfo into a TubeRankViewHolder.
 */
public final class RankTubeInfoInjector implements Injector {
    private final Set<String> keys = new HashSet();
    private final Set<Class> types = new HashSet();

    public RankTubeInfoInjector() {
        this.keys.add("ADAPTER_POSITION");
        this.types.add(TubeInfo.class);
    }

    @Override
    public final void reset(Object obj) {
        TubeRankViewHolder tubeRankViewHolder = (TubeRankViewHolder) obj;
        tubeRankViewHolder.rankIndexProvider = null;
        tubeRankViewHolder.tubeInfo = null;
    }

    @Override
    public final void inject(Object obj, Object obj2) {
        TubeRankViewHolder tubeRankViewHolder = (TubeRankViewHolder) obj;
        // The position key is optional; when it is absent rankIndexProvider is not touched.
        if (MemberResolverFacade.hasFieldName(obj2, "ADAPTER_POSITION")) {
            tubeRankViewHolder.rankIndexProvider = MemberResolverFacade.getHolder(obj2, "ADAPTER_POSITION", Holder.class);
        }
        Object byClass = MemberResolverFacade.getByClass(obj2, TubeInfo.class);
        // TubeInfo is mandatory, so binding fails before anything is assigned to tubeInfo.
        if (byClass == null) {
            throw new IllegalArgumentException("mTubeInfo 不能为空");
        }
        tubeRankViewHolder.tubeInfo = (TubeInfo) byClass;
    }
}
