/*
 * Registers an ObjectHolder with an AnnotationBinder: its value under the Object type, the value's
 * own provider when the value is non-null, and the holder itself under its own type. getProvider
 * must run first, because it caches the parent provider that bind calls.
 */
package com.velbeno.gifshow.recycler;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.smile.gifshow.annotation.provider.v2.AnnotationBinder;
import com.smile.gifshow.annotation.provider.v2.AnnotationProvider;
import com.smile.gifshow.annotation.provider.v2.AnnotationProviders;

public final class ObjectHolderInjector implements AnnotationProvider {
    private AnnotationProvider provider;

    @Override
    public final void bind(AnnotationBinder binder, final Object target) {
        final ObjectHolder holder = (ObjectHolder)target;


        this.provider.getProvider().bind(binder, holder);
        // This call sits outside the try, so an IllegalArgumentException here propagates.
        binder.bindType(Object.class, new ValueAccessor(this, holder));
        if(holder.value != null) {
            AnnotationProviders.providerFor(holder.value.getClass()).bind(binder, holder.value);
        }

        try {
            binder.bindType(ObjectHolder.class, new HolderAccessor(this, holder));
        } catch (IllegalArgumentException ignored) {
            ;
        }

    }

    @Override
    public final AnnotationProvider<ObjectHolder> getProvider() {
        if(this.provider != null) {
            return this;
        }
        this.provider = AnnotationProviders.parentProviderFor(ObjectHolder.class);
        return this;
    }

    /*
     * Reads the holder's value at call time, so a value set after binding is seen; the result may be
     * null.
     */
    static final class ValueAccessor extends Accessor<java.lang.Object> {
        final ObjectHolderInjector outer;
        final ObjectHolder holder;

        ValueAccessor(ObjectHolderInjector outer, ObjectHolder holder) {
            this.outer = outer;
            this.holder = holder;
        }

        @Override
        public final Object get() {
            return this.holder.value;
        }
    }

    /*
     * Yields the ObjectHolder itself for type lookups; it defines no set, so this binding only reads.
     */
    static final class HolderAccessor extends Accessor {
        final ObjectHolderInjector outer;
        final ObjectHolder holder;

        HolderAccessor(ObjectHolderInjector outer, ObjectHolder holder) {
            this.outer = outer;
            this.holder = holder;
        }

        @Override
        public final Object get() {
            return this.holder;
        }
    }
}
