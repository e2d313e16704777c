/*
 * Accessor for the DATA_POSITION key, reading and writing the context's dataPosition.
 */
package com.velbeno.gifshow.recycler;

import com.smile.gifshow.annotation.provider.v2.Accessor;

final class CallerContextInjector$1 extends Accessor {
    final CallerContextInjector outer;
    final PresenterViewHolder.CallerContext context;

    CallerContextInjector$1(CallerContextInjector outer, PresenterViewHolder.CallerContext context) {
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
