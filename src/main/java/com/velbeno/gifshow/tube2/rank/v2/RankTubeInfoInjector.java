/*
 * Binds a TubeRankViewHolder to its source object. The Holder named ADAPTER_POSITION is copied
 * into rankIndexProvider when present, and the TubeInfo found by class is copied into tubeInfo.
 * reset clears both fields, and inject throws IllegalArgumentException if no TubeInfo is
 * available.
 */
package com.velbeno.gifshow.tube2.rank.v2;

import com.smile.gifshow.annotation.injector.Holder;
import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.tube.TubeInfo;

import java.util.HashSet;
import java.util.Set;

public final class RankTubeInfoInjector implements Injector {
    private final Set<String> keys = new HashSet();
    private final Set<Class> types = new HashSet();

    public RankTubeInfoInjector() {
        this.keys.add("ADAPTER_POSITION");
        this.types.add(TubeInfo.class);
    }

    @Override
    public final void reset(Object target) {
        TubeRankViewHolder tubeRankViewHolder = (TubeRankViewHolder) target;
        tubeRankViewHolder.rankIndexProvider = null;
        tubeRankViewHolder.tubeInfo = null;
    }

    @Override
    public final void inject(Object target, Object source) {
        TubeRankViewHolder tubeRankViewHolder = (TubeRankViewHolder) target;
        // An absent position leaves rankIndexProvider untouched rather than setting it to null.
        if (MemberResolverFacade.hasFieldName(source, "ADAPTER_POSITION")) {
            tubeRankViewHolder.rankIndexProvider = MemberResolverFacade.getHolder(source, "ADAPTER_POSITION", Holder.class);
        }
        // This check runs after the optional holder is assigned, so a failure here can leave
        // rankIndexProvider already updated.
        Object byClass = MemberResolverFacade.getByClass(source, TubeInfo.class);
        if (byClass == null) {
            throw new IllegalArgumentException("mTubeInfo 不能为空");
        }
        tubeRankViewHolder.tubeInfo = (TubeInfo) byClass;
    }
}
