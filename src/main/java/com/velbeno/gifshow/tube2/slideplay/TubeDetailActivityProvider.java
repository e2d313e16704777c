/*
 * Publishes the tube player activity's shared touch manager by type, for the page presenters'
 * injectors; the activity itself is reachable by its own type.
 */
package com.velbeno.gifshow.tube2.slideplay;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.smile.gifshow.annotation.provider.v2.BindingTarget;
import com.smile.gifshow.annotation.provider.v2.ObjectProvider;
import com.velbeno.gifshow.tube2.slideplay.common.TubeRootTouchManager;

public final class TubeDetailActivityProvider implements ObjectProvider<TubeDetailActivity> {

    @Override
    public void bind(BindingTarget target, final TubeDetailActivity activity) {
        target.put(TubeRootTouchManager.class, new Accessor<TubeRootTouchManager>() {
            @Override
            public TubeRootTouchManager get() {
                return activity.commonState;
            }
        });
    }

    @Override
    public ObjectProvider<TubeDetailActivity> init() {
        return this;
    }
}
