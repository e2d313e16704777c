/*
 * Supplies objects from a TubeDetailActivity to a BindingTarget. bind first ensures a delegate
 * provider exists, through init, and binds through it. It then registers two accessors: one
 * returns the activity's commentPresenterState as SlidePlayCommonState, the other returns the
 * activity itself. init creates the delegate with ProviderFactory only on its first call and
 * always returns this. An IllegalArgumentException from registering the activity accessor is
 * caught and ignored, so bind still completes.
 */
package com.velbeno.gifshow.details.slideplay;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.smile.gifshow.annotation.provider.v2.BindingTarget;
import com.smile.gifshow.annotation.provider.v2.ObjectProvider;
import com.smile.gifshow.annotation.provider.v2.ProviderFactory;
import com.velbeno.gifshow.details.slideplay.common.SlidePlayCommonState;

public final class TubeDetailActivityProvider implements ObjectProvider<TubeDetailActivity> {
    private ObjectProvider<TubeDetailActivity> delegate;

    @Override
    public final void bind(BindingTarget bindingTarget, final TubeDetailActivity tubeDetailActivity) {
        init();
        this.delegate.init().bind(bindingTarget, tubeDetailActivity);
        bindingTarget.bindAccessor(SlidePlayCommonState.class, new Accessor() {
            @Override
            public final Object get() {
                // Reads the final field on each get, so every lookup returns the same state
                // object.
                return tubeDetailActivity.commentPresenterState;
            }
        });
        try {
            bindingTarget.bindAccessor(TubeDetailActivity.class, new Accessor() {
                @Override
                public final Object get() {
                    return tubeDetailActivity;
                }
            });
        } catch (IllegalArgumentException e) {
        }
    }

    @Override
    public final ObjectProvider<TubeDetailActivity> init() {
        if (this.delegate != null) {
            return this;
        }
        this.delegate = ProviderFactory.create(TubeDetailActivity.class);
        return this;
    }
}
