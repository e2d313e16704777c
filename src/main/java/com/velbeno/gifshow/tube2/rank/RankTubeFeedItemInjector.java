/*
 * Fills a RankTubeItemPresenter from a source object: an optional ValueHolder named
 * ADAPTER_POSITION goes to rankIndex, and a required TubeFeedItem, looked up by class, goes to
 * feedItem. reset nulls both fields, and inject throws IllegalArgumentException when the feed item
 * is missing.
 */
package com.velbeno.gifshow.tube2.rank;

import com.smile.gifshow.annotation.injector.ValueHolder;
import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.tube2.model.response.TubeFeedItem;

import java.util.HashSet;
import java.util.Set;

public final class RankTubeFeedItemInjector implements Injector {
    private final Set<String> keys = new HashSet();
    private final Set<Class> types = new HashSet();

    public RankTubeFeedItemInjector() {
        this.keys.add("ADAPTER_POSITION");
        this.types.add(TubeFeedItem.class);
    }

    @Override
    public final void reset(Object target) {
        RankTubeItemPresenter rankTubeItemPresenter = (RankTubeItemPresenter) target;
        rankTubeItemPresenter.rankIndex = null;
        rankTubeItemPresenter.feedItem = null;
    }

    @Override
    public final void inject(Object target, Object source) {
        RankTubeItemPresenter rankTubeItemPresenter = (RankTubeItemPresenter) target;
        // The position is read before the feed item is checked, so if the check below throws,
        // rankIndex may already have been replaced.
        if (MemberResolverFacade.hasFieldName(source, "ADAPTER_POSITION")) {
            rankTubeItemPresenter.rankIndex = MemberResolverFacade.getHolder(source, "ADAPTER_POSITION", ValueHolder.class);
        }
        // Unlike the position, the feed item is mandatory.
        Object byClass = MemberResolverFacade.getByClass(source, TubeFeedItem.class);
        if (byClass == null) {
            throw new IllegalArgumentException("tubeFeedItem 不能为空");
        }
        rankTubeItemPresenter.feedItem = (TubeFeedItem) byClass;
    }
}
