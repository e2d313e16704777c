/*
 * Accessor for the PAYLOADS key, over the context's payloads.
 */
package com.velbeno.gifshow.recycler;

import com.smile.gifshow.annotation.provider.v2.Accessor;

import java.util.List;

final class CallerContextInjector$5 extends Accessor {
    final CallerContextInjector outer;
    final PresenterViewHolder.CallerContext context;

    CallerContextInjector$5(CallerContextInjector outer, PresenterViewHolder.CallerContext context) {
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
