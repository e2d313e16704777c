/*
 * Exposes a ListTabHolder to a BindingTarget. bind first delegates to the provider that
 * ProviderFactory created for ListTabHolder. It then registers an accessor for the holder's data,
 * binds that data through the provider for its runtime class, and registers the holder itself.
 * getProvider must run before bind, because bind dereferences the field that getProvider fills in.
 */
package com.velbeno.gifshow.recycler;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.smile.gifshow.annotation.provider.v2.BindingTarget;
import com.smile.gifshow.annotation.provider.v2.ObjectProvider;
import com.smile.gifshow.annotation.provider.v2.ProviderFactory;

public final class HolderProvider implements ObjectProvider {

    private ObjectProvider provider;

    @Override
    public final void bind(final BindingTarget target, Object o) {
        final ListTabHolder holder = (ListTabHolder) o;
        provider.getProvider().bind(target, o);
        // The accessor reads holder.data on every get, so a later change to that field is seen by
        // whoever resolves the Object.class key.
        Accessor<Object> accessor0 = new Accessor<Object>() {

            @Override
            public final Object get() {
                return holder.data;
            }
        };
        target.register(Object.class, accessor0);
        // Only non-null data has a runtime class to look up; with null data, only the Object.class
        // accessor exists and it returns null.
        if (holder.data != null) {
            ObjectProvider provider = ProviderFactory.of(holder.data.getClass());
            provider.bind(target, holder.data);
        }
        // If the target rejects the ListTabHolder.class key with IllegalArgumentException, the
        // registrations made above stay in place.
        try {
            Accessor<Object> accessor1 = new Accessor() {

                @Override
                public final Object get() {
                    return holder;
                }
            };
            target.register(ListTabHolder.class, accessor1);

        } catch (IllegalArgumentException ignored) {
            // a refused registration is skipped
        }
    }

    @Override
    public final ObjectProvider<ListTabHolder> getProvider() {
        // The created provider is cached in the field, so ProviderFactory.create runs at most once
        // per instance; the method returns this in both cases.
        if (provider != null) {
            return this;
        }
        provider = ProviderFactory.create(ListTabHolder.class);
        return this;
    }
}
