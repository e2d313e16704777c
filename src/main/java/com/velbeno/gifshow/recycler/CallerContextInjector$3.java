/*
 * Accessor for the FRAGMENT key, over the context's fragment.
 */
package com.velbeno.gifshow.recycler;

import com.smile.gifshow.annotation.provider.v2.Accessor;

final class CallerContextInjector$3 extends Accessor {
    final CallerContextInjector outer;
    final PresenterViewHolder.CallerContext context;

    CallerContextInjector$3(CallerContextInjector outer, PresenterViewHolder.CallerContext context) {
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
