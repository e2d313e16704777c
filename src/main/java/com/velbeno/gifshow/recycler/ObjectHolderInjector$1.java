/*
 * Reads the holder's value at call time, so a value set after binding is seen; the result may be
 * null.
 */
package com.velbeno.gifshow.recycler;

import com.smile.gifshow.annotation.provider.v2.Accessor;

final class ObjectHolderInjector$1 extends Accessor<java.lang.Object> {
    final ObjectHolderInjector outer;
    final ObjectHolder fakeTarget1;

    ObjectHolderInjector$1(ObjectHolderInjector outer, ObjectHolder fakeTarget1) {
        this.outer = outer;
        this.fakeTarget1 = fakeTarget1;
    }

    @Override
    public final Object get() {
        return this.fakeTarget1.value;
    }
}
