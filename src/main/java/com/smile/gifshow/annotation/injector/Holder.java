/*
 * A generic mutable slot that exposes one value through get and set.
 */
package com.smile.gifshow.annotation.injector;

public interface Holder<T> {

    T get();

    void set(T value);
}
