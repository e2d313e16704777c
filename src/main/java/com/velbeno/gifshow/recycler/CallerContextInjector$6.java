/*
 * Accessor for the ADAPTER_POSITION key, over the context's adapterPosition.
 */
package com.velbeno.gifshow.recycler;

import com.smile.gifshow.annotation.provider.v2.Accessor;

final class CallerContextInjector$6 extends Accessor {
    final CallerContextInjector outer;
    final PresenterViewHolder.CallerContext context;

    CallerContextInjector$6(CallerContextInjector outer, PresenterViewHolder.CallerContext context) {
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
