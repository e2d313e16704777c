/*
 * Registers an ObjectHolder with an AnnotationBinder: its value under the Object type, the value's
 * own provider when the value is non-null, and the holder itself under its own type. getProvider
 * must run first, because it caches the parent provider that bind calls.
 */
package com.velbeno.gifshow.recycler;

import com.smile.gifshow.annotation.provider.v2.AnnotationBinder;
import com.smile.gifshow.annotation.provider.v2.AnnotationProvider;
import com.smile.gifshow.annotation.provider.v2.AnnotationProviders;

public final class ObjectHolderInjector implements AnnotationProvider {
    private AnnotationProvider provider;

    @Override
    public final void bind(AnnotationBinder binder, final Object target1) {
        final ObjectHolder fakeTarget1 = (ObjectHolder)target1;


        this.provider.getProvider().bind(binder, fakeTarget1);
        // This call sits outside the try, so an IllegalArgumentException here propagates.
        binder.bindType(Object.class, new ObjectHolderInjector$1(this, fakeTarget1));
        if(fakeTarget1.value != null) {
            AnnotationProviders.providerFor(fakeTarget1.value.getClass()).bind(binder, fakeTarget1.value);
        }

        try {
            binder.bindType(ObjectHolder.class, new ObjectHolderInjector$2(this, fakeTarget1));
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
}
