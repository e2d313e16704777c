/*
 * Publishes the tube whose recommendations the fragment shows by type, for the header presenter's
 * injector (TubeItemViewHolderInjector); the fragment itself is reachable by its own type.
 */
package com.velbeno.gifshow.tube2.slideplay.item.recommend;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.smile.gifshow.annotation.provider.v2.BindingTarget;
import com.smile.gifshow.annotation.provider.v2.ObjectProvider;
import com.velbeno.gifshow.tube.TubeInfo;

public final class TubeRecommendFragmentProvider implements ObjectProvider<TubeRecommendFragment> {

    @Override
    public void bind(BindingTarget target, final TubeRecommendFragment fragment) {
        target.put(TubeInfo.class, new Accessor<TubeInfo>() {
            @Override
            public TubeInfo get() {
                return fragment.getTubeInfo();
            }
        });
    }

    @Override
    public ObjectProvider<TubeRecommendFragment> init() {
        return this;
    }
}
