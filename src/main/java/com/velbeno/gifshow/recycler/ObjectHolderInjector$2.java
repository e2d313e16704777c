/*
 * Yields the ObjectHolder itself for type lookups; it defines no set, so this binding only reads.
 */
package com.velbeno.gifshow.recycler;

import com.smile.gifshow.annotation.provider.v2.Accessor;

final class ObjectHolderInjector$2 extends Accessor {
    final ObjectHolderInjector outer;
    final ObjectHolder fakeTarget1;

    ObjectHolderInjector$2(ObjectHolderInjector outer, ObjectHolder fakeTarget1) {
        this.outer = outer;
        this.fakeTarget1 = fakeTarget1;
    }

    @Override
    public final Object get() {
        return this.fakeTarget1;
    }
}
