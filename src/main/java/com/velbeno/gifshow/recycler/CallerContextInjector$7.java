/*
 * A read-only accessor that yields the CallerContext object itself, used when the context is bound
 * by type rather than by key.
 */
package com.velbeno.gifshow.recycler;

import com.smile.gifshow.annotation.provider.v2.Accessor;

final class CallerContextInjector$7 extends Accessor {
    final CallerContextInjector outer;
    final PresenterViewHolder.CallerContext fakeTarget1;

    CallerContextInjector$7(CallerContextInjector outer, PresenterViewHolder.CallerContext fakeTarget1) {
        this.outer = outer;
        this.fakeTarget1 = fakeTarget1;
    }

    @Override
    public final Object get() {
        return this.fakeTarget1;
    }
}
