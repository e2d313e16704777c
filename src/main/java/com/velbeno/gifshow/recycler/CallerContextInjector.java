/*
 * Registers a CallerContext's fields with an AnnotationBinder under string keys, each through an
 * Accessor that reads and writes the live context, so later changes to the context are visible.
 * getProvider must run before bind, because it loads and caches the parent provider that bind
 * calls first. bind then adds the extras map's own provider and the context itself by type.
 */
package com.velbeno.gifshow.recycler;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.smile.gifshow.annotation.provider.v2.AnnotationBinder;
import com.smile.gifshow.annotation.provider.v2.AnnotationProvider;
import com.smile.gifshow.annotation.provider.v2.AnnotationProviders;
import com.velbeno.gifshow.page.PageList;

import java.util.List;
import java.util.Map;

public final class CallerContextInjector implements AnnotationProvider {
    private AnnotationProvider provider;


    @Override
    public final void bind(AnnotationBinder binder, final Object target) {
        final PresenterViewHolder.CallerContext context = (PresenterViewHolder.CallerContext)target;
        this.provider.getProvider().bind(binder, context);
        binder.bindKey("DATA_POSITION", new DataPositionAccessor(this, context));
        binder.bindKey("EXTRAS", new ExtrasAccessor(this, context));
        // Runs only when extras is set, using the provider for the map's runtime class.
        if(context.extras != null) {
            AnnotationProviders.providerFor(context.extras.getClass()).bind(binder, context.extras);
        }

        binder.bindKey("FRAGMENT", new FragmentAccessor(this, context));
        binder.bindKey("DETAIL_PAGE_LIST", new DetailPageListAccessor(this, context));
        binder.bindKey("PAYLOADS", new PayloadsAccessor(this, context));
        binder.bindKey("ADAPTER_POSITION", new AdapterPositionAccessor(this, context));

        // An IllegalArgumentException from registering the type is swallowed, leaving the key
        // bindings above in place.
        try {
            binder.bindType(PresenterViewHolder.CallerContext.class, new CallerContextAccessor(this, context));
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

    /*
     * Accessor for the DATA_POSITION key, reading and writing the context's dataPosition.
     */
    static final class DataPositionAccessor extends Accessor {
        final CallerContextInjector outer;
        final PresenterViewHolder.CallerContext context;

        DataPositionAccessor(CallerContextInjector outer, PresenterViewHolder.CallerContext context) {
            this.outer = outer;
            this.context = context;
        }

        @Override
        public final void set(Object target) {
            // The value is unboxed, so null throws NullPointerException and a non-Integer throws
            // ClassCastException.
            this.context.dataPosition = (Integer)target;
        }

        @Override
        public final Object get() {
            return this.context.dataPosition;
        }
    }

    /*
     * Accessor for the EXTRAS key, over the context's extras map.
     */
    static final class ExtrasAccessor extends Accessor {
        final CallerContextInjector outer;
        final PresenterViewHolder.CallerContext context;

        ExtrasAccessor(CallerContextInjector outer, PresenterViewHolder.CallerContext context) {
            this.outer = outer;
            this.context = context;
        }

        @Override
        public final void set(Object target) {
            // Replaces the map reference, so this context no longer holds the map shared by the
            // adapter until the next setExtras.
            this.context.extras = (Map)target;
        }

        @Override
        public final Object get() {
            return this.context.extras;
        }
    }

    /*
     * Accessor for the FRAGMENT key, over the context's fragment.
     */
    static final class FragmentAccessor extends Accessor {
        final CallerContextInjector outer;
        final PresenterViewHolder.CallerContext context;

        FragmentAccessor(CallerContextInjector outer, PresenterViewHolder.CallerContext context) {
            this.outer = outer;
            this.context = context;
        }

        @Override
        public final void set(Object target) {
            // A value that is not a FragmentHost fails with ClassCastException; null is stored as is.
            this.context.fragment = (FragmentHost)target;
        }

        @Override
        public final Object get() {
            return this.context.fragment;
        }
    }

    /*
     * Accessor for the DETAIL_PAGE_LIST key, over the context's pageList.
     */
    static final class DetailPageListAccessor extends Accessor {
        final CallerContextInjector outer;
        final PresenterViewHolder.CallerContext context;

        DetailPageListAccessor(CallerContextInjector outer, PresenterViewHolder.CallerContext context) {
            this.outer = outer;
            this.context = context;
        }

        @Override
        public final void set(Object target) {
            // Overwrites what bindItem set; the next bind with a page-list RecyclerFragment replaces it again.
            this.context.pageList = (PageList)target;
        }

        @Override
        public final Object get() {
            return this.context.pageList;
        }
    }

    /*
     * Accessor for the PAYLOADS key, over the context's payloads.
     */
    static final class PayloadsAccessor extends Accessor {
        final CallerContextInjector outer;
        final PresenterViewHolder.CallerContext context;

        PayloadsAccessor(CallerContextInjector outer, PresenterViewHolder.CallerContext context) {
            this.outer = outer;
            this.context = context;
        }

        @Override
        public final void set(Object target) {
            // Stores the list as given, without the read-only wrapper that setPayloads applies.
            this.context.payloads = (List)target;
        }

        @Override
        public final Object get() {
            return this.context.payloads;
        }
    }

    /*
     * Accessor for the ADAPTER_POSITION key, over the context's adapterPosition.
     */
    static final class AdapterPositionAccessor extends Accessor {
        final CallerContextInjector outer;
        final PresenterViewHolder.CallerContext context;

        AdapterPositionAccessor(CallerContextInjector outer, PresenterViewHolder.CallerContext context) {
            this.outer = outer;
            this.context = context;
        }

        @Override
        public final void set(Object target) {
            // Unboxed on assignment, so a null value throws NullPointerException. The next bind's
            // setPosition overwrites it.
            this.context.adapterPosition = (Integer)target;
        }

        @Override
        public final Object get() {
            return this.context.adapterPosition;
        }
    }

    /*
     * A read-only accessor that yields the CallerContext object itself, used when the context is bound
     * by type rather than by key.
     */
    static final class CallerContextAccessor extends Accessor {
        final CallerContextInjector outer;
        final PresenterViewHolder.CallerContext context;

        CallerContextAccessor(CallerContextInjector outer, PresenterViewHolder.CallerContext context) {
            this.outer = outer;
            this.context = context;
        }

        @Override
        public final Object get() {
            return this.context;
        }
    }
}
