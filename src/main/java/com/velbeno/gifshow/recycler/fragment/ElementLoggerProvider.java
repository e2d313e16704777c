/*
 * Exposes a BasePreloadFragment to a BindingTarget. After delegating to the provider created for
 * BasePreloadFragment, bind registers a read-write accessor under the name ELEMENT_LOGGER that
 * gets and sets the fragment's preloader, and a read-only accessor for the fragment itself.
 * getProvider must be called before bind, because bind uses the field that getProvider fills in.
 */
package com.velbeno.gifshow.recycler.fragment;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.smile.gifshow.annotation.provider.v2.BindingTarget;
import com.smile.gifshow.annotation.provider.v2.ObjectProvider;
import com.smile.gifshow.annotation.provider.v2.ProviderFactory;

public final class ElementLoggerProvider implements ObjectProvider {

    private ObjectProvider provider;

    @Override
    public final void bind(final BindingTarget target, Object o) {
        final BasePreloadFragment fragment = (BasePreloadFragment) o;
        provider.getProvider().bind(target, o);
        Accessor<Object> accessor = new Accessor<Object>() {

            @Override
            public final void set(Object value) {
                // The cast makes any value that is not a PreloadQueue fail with ClassCastException
                // at set time.
                fragment.setPreloader((PreloadQueue) value);
            }

            @Override
            public final Object get() {
                return fragment.getPreloader();
            }
        };
        target.register("ELEMENT_LOGGER", accessor);
        // The ELEMENT_LOGGER accessor registered above stays in place even if the target refuses
        // this one.
        try {
            Accessor<Object> accessor2 = new Accessor<Object>() {

                @Override
                public final Object get() {
                    return fragment;
                }
            };
            target.register(BasePreloadFragment.class, accessor2);
        } catch (IllegalArgumentException ignored) {
            // a refused registration is skipped
        }
    }

    @Override
    public final ObjectProvider<BasePreloadFragment<?, ?>> getProvider() {
        if (provider != null) {
            return this;
        }
        // Cached in the field, so ProviderFactory.create runs at most once per instance; the
        // method returns this either way.
        provider = ProviderFactory.create(BasePreloadFragment.class);
        return this;
    }
}
