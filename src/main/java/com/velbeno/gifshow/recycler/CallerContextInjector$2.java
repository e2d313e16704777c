/*
 * Accessor for the EXTRAS key, over the context's extras map.
 */
package com.velbeno.gifshow.recycler;

import com.smile.gifshow.annotation.provider.v2.Accessor;

import java.util.Map;

final class CallerContextInjector$2 extends Accessor {
    final CallerContextInjector outer;
    final PresenterViewHolder.CallerContext context;

    CallerContextInjector$2(CallerContextInjector outer, PresenterViewHolder.CallerContext context) {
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
