/*
 * Registers a CallerContext's fields with an AnnotationBinder under string keys, each through an
 * Accessor that reads and writes the live context, so later changes to the context are visible.
 * getProvider must run before bind, because it loads and caches the parent provider that bind
 * calls first. bind then adds the extras map's own provider and the context itself by type.
 */
package com.velbeno.gifshow.recycler;

import com.smile.gifshow.annotation.provider.v2.AnnotationBinder;
import com.smile.gifshow.annotation.provider.v2.AnnotationProvider;
import com.smile.gifshow.annotation.provider.v2.AnnotationProviders;

public final class CallerContextInjector implements AnnotationProvider {
    private AnnotationProvider provider;


    @Override
    public final void bind(AnnotationBinder binder, final Object target1) {
        final PresenterViewHolder.CallerContext fakeTarget1 = (PresenterViewHolder.CallerContext)target1;
        this.provider.getProvider().bind(binder, fakeTarget1);
        binder.bindKey("DATA_POSITION", new CallerContextInjector$1(this, fakeTarget1));
        binder.bindKey("EXTRAS", new CallerContextInjector$2(this, fakeTarget1));
        // Runs only when extras is set, using the provider for the map's runtime class.
        if(fakeTarget1.extras != null) {
            AnnotationProviders.providerFor(fakeTarget1.extras.getClass()).bind(binder, fakeTarget1.extras);
        }

        binder.bindKey("FRAGMENT", new CallerContextInjector$3(this, fakeTarget1));
        binder.bindKey("DETAIL_PAGE_LIST", new CallerContextInjector$4(this, fakeTarget1));
        binder.bindKey("PAYLOADS", new CallerContextInjector$5(this, fakeTarget1));
        binder.bindKey("ADAPTER_POSITION", new CallerContextInjector$6(this, fakeTarget1));

        // An IllegalArgumentException from registering the type is swallowed, leaving the key
        // bindings above in place.
        try {
            binder.bindType(PresenterViewHolder.CallerContext.class, new CallerContextInjector$7(this, fakeTarget1));
        } catch (IllegalArgumentException ignored) {
            ;
        }
    }


    @Override
    public final AnnotationProvider<PresenterViewHolder.CallerContext> getProvider() {
        // The parent is looked up once and cached; later calls just return this.
        if(this.provider != null) {
            return this;
        }
        this.provider = AnnotationProviders.parentProviderFor(PresenterViewHolder.CallerContext.class);
        return this;
    }
}
