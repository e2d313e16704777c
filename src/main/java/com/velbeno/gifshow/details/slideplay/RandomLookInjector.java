/*
 * Makes a RandomLookFragment's objects available to injection targets. getInjector looks up the
 * generated provider for RandomLookFragment once and stores it in delegate. inject first runs that
 * provider, then adds accessors for the fragment's commonState and for the fragment itself, so
 * inject depends on getInjector having set delegate first.
 */
package com.velbeno.gifshow.details.slideplay;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.smile.gifshow.annotation.provider.v2.BindingTarget;
import com.smile.gifshow.annotation.provider.v2.ObjectProvider;
import com.smile.gifshow.annotation.provider.v2.ProviderFactory;
import com.velbeno.gifshow.details.slideplay.common.SlidePlayCommonState;

public final class RandomLookInjector implements ObjectProvider {
    @Override public final void inject(BindingTarget target, Object _factoryProxy) {
        final RandomLookFragment fragment = (RandomLookFragment) _factoryProxy;

        // The generated provider's bindings are added before the two accessors below.
        delegate.getInjector().inject(target, fragment);

        target.add(SlidePlayCommonState.class, new Accessor() {
            @Override
            final public Object get() {
                return fragment.commonState;
            }
        });

        // An IllegalArgumentException from registering the fragment itself is swallowed, so the
        // accessor added just before stays in place.
        try {
            target.add(RandomLookFragment.class, new Accessor() {
                @Override
                public final Object get() {
                    return fragment;
                }
            });
        } catch (IllegalArgumentException ignored) {
        }
    }

    @Override
    public final ObjectProvider<RandomLookFragment> getInjector() {
        // Both branches return this; the provider lookup happens only while delegate is still
        // null.
        if (this.delegate != null) {
            return this;
        } else {
            this.delegate = ProviderFactory.getProvider(RandomLookFragment.class);
            return this;
        }
    }

    private ObjectProvider delegate;
}
